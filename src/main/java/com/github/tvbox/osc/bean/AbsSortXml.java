package com.github.tvbox.osc.bean;

/**
 * A source's answer to the home request: its categories.
 */
public class AbsSortXml {
    public MovieSort classes;
}
