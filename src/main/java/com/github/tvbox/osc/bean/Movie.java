package com.github.tvbox.osc.bean;

/**
 * A source's answer listing videos; Video is one row of a category page or of search results.
 */
public class Movie {
    /**
     * Static, so a Video exists without an enclosing Movie.
     */
    public static class Video {
        public String id;
        public String sourceKey;
        public String name;
        public String note;
    }
}
