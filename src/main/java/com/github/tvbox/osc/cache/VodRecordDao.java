/*
 * Keeps one play record per video and source through the fields that getVodRecordDao sets before
 * use. saveRecord looks up the earlier row with getVodRecord and reuses it, so its id is carried
 * on. It then refreshes the row's time and its JSON copy of the VodInfo and hands the row to the
 * insertion adapter. getAll and getVodRecord both map cursor rows through query.
 */
package com.github.tvbox.osc.cache;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.github.tvbox.osc.bean.VodInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The play records (table vodRecord): one row per video and source, its VodInfo kept as JSON.
 */
public class VodRecordDao {
    public RoomDatabase database;
    public EntityInsertionAdapter insertionAdapter;
    public EntityDeletionOrUpdateAdapter deletionAdapter;
    public SharedSQLiteStatement deleteAllStatement;

    public VodRecord getVodRecord(String sourceKey, String vodId) {
        List<VodRecord> rows = query("SELECT * FROM vodRecord WHERE sourceKey = ? AND vodId = ?", sourceKey, vodId);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The records, the latest play first. */
    public List<VodRecord> getAll() {
        return query("SELECT * FROM vodRecord ORDER BY updateTime DESC");
    }

    /** Records the play of vodInfo, replacing the video's earlier record. */
    @SuppressWarnings("unchecked")
    public void saveRecord(VodInfo vodInfo) {
        VodRecord record = getVodRecord(vodInfo.sourceKey, vodInfo.id);
        // A found row keeps its id for the insert; a new record's id stays 0.
        if (record == null) record = new VodRecord();
        record.vodId = vodInfo.id;
        record.sourceKey = vodInfo.sourceKey;
        // getAll sorts by updateTime, so the video just played comes first.
        record.updateTime = System.currentTimeMillis();
        // The whole VodInfo is stored, so the record carries the current play flag, play index,
        // play note and episode lists.
        record.dataJson = new Gson().toJson(vodInfo);
        insertionAdapter.insert(record);
    }

    private List<VodRecord> query(String sql, Object... args) {
        List<VodRecord> rows = new ArrayList<>();
        try (Cursor cursor = database.query(sql, args)) {
            while (cursor.moveToNext()) {
                VodRecord record = new VodRecord();
                record.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                record.vodId = cursor.getString(cursor.getColumnIndexOrThrow("vodId"));
                record.updateTime = cursor.getLong(cursor.getColumnIndexOrThrow("updateTime"));
                record.sourceKey = cursor.getString(cursor.getColumnIndexOrThrow("sourceKey"));
                record.dataJson = cursor.getString(cursor.getColumnIndexOrThrow("dataJson"));
                rows.add(record);
            }
        }
        return rows;
    }
}
