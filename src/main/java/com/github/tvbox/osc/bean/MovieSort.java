package com.github.tvbox.osc.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The categories a movie source offers; SortData is one tab of the movie home page.
 */
public class MovieSort {
    /**
     * Not initialised, unlike the nested lists, so it is null until categories are assigned.
     */
    public List<SortData> sortList;

    /**
     * filters and filterSelect start empty, so a category without filters holds empty collections,
     * not null.
     */
    public static class SortData {
        public String id;
        public String name;
        /** The filters the category offers (GridFilterDialog). */
        public List<SortFilter> filters = new ArrayList<>();
        /** The value picked per filter key. */
        public HashMap<String, String> filterSelect = new HashMap<>();
    }

    /** One filter of a category: the key the source's API takes, its name and its values. */
    public static class SortFilter {
        public String key;
        public String name;
        public List<String> values = new ArrayList<>();
    }
}
