package com.github.tvbox.osc.bean;

/**
 * One video source of the movie module's configuration: api is the address of its video API;
 * searchable marks the ones a search asks; parse 1 marks a source whose episode addresses are pages
 * that a parse site turns into the video's address.
 */
public class SourceBean {
    public String key;
    public String name;
    public String api;
    /**
     * Defaults to false, so a source not marked searchable is left out of searches.
     */
    public boolean searchable;
    /**
     * Held as an int, and only 1 has the meaning given above.
     */
    public int parse;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public boolean isSearchable() {
        return searchable;
    }
}
