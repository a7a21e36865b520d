/*
 * getAll maps every row into a WebBean, newest first, and fills the bean field by field. save
 * chooses insert or update from the bean's id, and delete removes the row the adapter matches.
 * Each write runs in its own transaction, which commits only if the adapter call returns. The
 * three adapters are built once in the constructor and reused by every call.
 */
package app.storage;

import app.model.WebBean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO of the webBean table (the favourite sites).
 */
public final class WebComponentHolder {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<WebBean> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<WebBean> deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<WebBean> updateAdapter;

    public WebComponentHolder(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new TableDao(roomDatabase, 4);
        // These two adapters come from the same class and differ only in the numeric argument
        // passed through.
        this.deletionAdapter = new EntityInsertAdapter(roomDatabase, 8);
        this.updateAdapter = new EntityInsertAdapter(roomDatabase, 9);
    }

    public final List<WebBean> getAll() {
        // A larger time sorts first. For example, rows with time 5 and 9 come back as 9, then 5.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM webBean ORDER BY time DESC", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            List<WebBean> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The bean starts empty and gets its fields one by one, so any field not set here
                // keeps the bean's default.
                WebBean webBean = new WebBean();
                webBean.id = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
                webBean.webName = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "webName"));
                webBean.webUrl = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "webUrl"));
                webBean.webIcon = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "webIcon"));
                webBean.time = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "time"));
                list.add(webBean);
            }
            return list;
        } finally {
            // The cursor and the pooled query are both freed even when reading a row throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts a new site (id 0), otherwise updates the stored row.
     */
    public final void save(WebBean webBean) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // An AUTOINCREMENT id starts at 1, so a stored row never has id 0. That is what lets 0
            // mean unsaved.
            if (webBean.id == 0) {
                this.insertionAdapter.insert(webBean);
            } else {
                // Any non-zero id takes this branch, including a negative one.
                this.updateAdapter.handle(webBean);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public final void delete(WebBean webBean) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle reports a count of affected rows, so deleting a bean that matches no row
            // still commits without error.
            this.deletionAdapter.handle(webBean);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
