package com.github.tvbox.osc.bean;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * A video of the movie module as its screens hand it on: the ids that open its detail page and the
 * name and note shown for it; VodSeries is one episode of it.
 */
public class VodInfo {
    public String id;
    public String sourceKey;
    public String name;
    public String note;
    public String content;
    public String playNote;
    /** The episodes per play flag (source line); playFlag and playIndex are the one playing. */
    public LinkedHashMap<String, List<VodSeries>> seriesMap = new LinkedHashMap<>();
    public String playFlag;
    /**
     * Index into the list of seriesMap.get(playFlag), the flag that is playing.
     */
    public int playIndex;

    /**
     * selected marks the playing episode; DetailActivity.selectSeries sets it on the picked index
     * only.
     */
    public static class VodSeries {
        public String name;
        public String url;
        public boolean selected;
    }
}
