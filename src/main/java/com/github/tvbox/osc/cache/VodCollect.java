package com.github.tvbox.osc.cache;

/**
 * One row of the movie module's collected videos (table vodCollect).
 */
public class VodCollect {
    /**
     * Autoincrement key the database assigns; 0 on a row not yet inserted.
     */
    private int id;
    public String vodId;
    /**
     * Collect time in epoch ms; getAll sorts on it, newest first.
     */
    public long updateTime;
    public String sourceKey;
    public String name;
    public String pic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
