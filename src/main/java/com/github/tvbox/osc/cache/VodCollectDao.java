/*
 * Reads and writes the collected videos through the fields that getVodCollectDao sets before any
 * call. Both lookups go through query, which maps each cursor row to a VodCollect. insert, delete
 * and deleteAll pass their work to the insertion adapter, the deletion adapter and the shared
 * delete-all statement.
 */
package com.github.tvbox.osc.cache;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The collected videos (table vodCollect): one row per video and source.
 */
public class VodCollectDao {
    public RoomDatabase database;
    public EntityInsertionAdapter insertionAdapter;
    public EntityDeletionOrUpdateAdapter deletionAdapter;
    public SharedSQLiteStatement deleteAllStatement;

    public VodCollect getVodCollect(String sourceKey, String vodId) {
        List<VodCollect> rows = query("SELECT * FROM vodCollect WHERE sourceKey = ? AND vodId = ?", sourceKey, vodId);
        // The table puts no unique constraint on the sourceKey and vodId pair, so when several
        // rows match, the first row the cursor returns is used. No match gives null, which callers
        // read as "not collected".
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The collected videos, the latest first. */
    public List<VodCollect> getAll() {
        return query("SELECT * FROM vodCollect ORDER BY updateTime DESC");
    }

    @SuppressWarnings("unchecked")
    public void insert(VodCollect vodCollect) {
        insertionAdapter.insert(vodCollect);
    }

    @SuppressWarnings("unchecked")
    public void delete(VodCollect vodCollect) {
        deletionAdapter.handle(vodCollect);
    }

    public void deleteAll() {
        // The shared statement is released in finally, so it goes back for reuse even when the
        // delete throws.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        try {
            statement.executeUpdateDelete();
        } finally {
            deleteAllStatement.release(statement);
        }
    }

    private List<VodCollect> query(String sql, Object... args) {
        List<VodCollect> rows = new ArrayList<>();
        // try-with-resources closes the cursor on every exit. A column missing from the table
        // makes getColumnIndexOrThrow throw IllegalArgumentException instead of reading a wrong
        // column.
        try (Cursor cursor = database.query(sql, args)) {
            while (cursor.moveToNext()) {
                VodCollect collect = new VodCollect();
                collect.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                collect.vodId = cursor.getString(cursor.getColumnIndexOrThrow("vodId"));
                collect.updateTime = cursor.getLong(cursor.getColumnIndexOrThrow("updateTime"));
                collect.sourceKey = cursor.getString(cursor.getColumnIndexOrThrow("sourceKey"));
                collect.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                collect.pic = cursor.getString(cursor.getColumnIndexOrThrow("pic"));
                rows.add(collect);
            }
        }
        return rows;
    }
}
