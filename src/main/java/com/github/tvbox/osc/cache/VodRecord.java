package com.github.tvbox.osc.cache;

/**
 * One row of the movie module's play records (table vodRecord).
 */
public class VodRecord {
    private int id;
    public String vodId;
    public long updateTime;
    public String sourceKey;
    /**
     * The played VodInfo as Gson JSON, written by VodRecordDao.saveRecord.
     */
    public String dataJson;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
