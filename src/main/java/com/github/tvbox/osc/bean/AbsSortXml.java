package com.github.tvbox.osc.bean;

/**
 * A source's answer to the home request: its categories.
 */
public class AbsSortXml {
    /**
     * Not initialised here, so it is null until the answer's categories are assigned.
     */
    public MovieSort classes;
    /** The recommended videos of the home tab. */
    public java.util.List<Object> videoList;
}
