package com.github.tvbox.osc.bean;

import java.util.List;

/**
 * The categories a movie source offers; SortData is one tab of the movie home page.
 */
public class MovieSort {
    public List<SortData> sortList;

    public static class SortData {
        public String id;
        public String name;
        /** The filters the category offers (GridFilterDialog). */
        public List<Object> filters = new java.util.ArrayList<>();
    }
}
