package com.github.tvbox.osc.cache;

/**
 * One row of the movie module's key-value cache table.
 */
public class CacheEntry {
    /**
     * The cache table's primary key, a NOT NULL column.
     */
    public String key;
    public byte[] data;
}
