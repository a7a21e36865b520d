package com.github.tvbox.osc.bean;

/**
 * One video parser of the movie module's source configuration.
 */
public class ParseBean {
    public String name;
    /**
     * Public fields with no checks, so name and url may be null.
     */
    public String url;
}
