package com.github.tvbox.osc.bean;

/**
 * A video of the movie module as its screens hand it on: the ids that open its detail page and the
 * name and note shown for it; VodSeries is one episode of it.
 */
public class VodInfo {
    public String id;
    public String sourceKey;
    public String name;
    public String note;

    public static class VodSeries {
        public boolean selected;
    }
}
