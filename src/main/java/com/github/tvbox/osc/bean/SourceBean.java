package com.github.tvbox.osc.bean;

/**
 * One video source of the movie module's configuration; isSearchable marks the ones a search asks.
 */
public class SourceBean {
    public String key;
    public String name;
    public boolean isSearchable;
}
