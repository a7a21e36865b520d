/*
 * Reads and writes rows of the webTabs table using Room adapters and statements that are assigned
 * from outside, so every field must be set before any method runs. Each write wraps one adapter or
 * statement call in a transaction that commits only if the call returns. Both reads go through one
 * query helper, which maps each row to a WebTabBean and frees the cursor and query. The same
 * object also carries three untyped deep-link values, and getKey returns the scheme.
 */
package app.storage;

import app.model.WebTabBean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO of the webTabs table (the open tabs); WebRoomDatabase_Impl fills the fields.
 */
public final class BookmarkDaoHolder {
    public RoomDatabase database;
    public EntityInsertionAdapter<WebTabBean> insertionAdapter;
    public EntityDeletionOrUpdateAdapter<WebTabBean> updateAdapter;
    /**
     * A compiled statement that is shared: each use acquires it and must release it afterwards.
     */
    public SharedSQLiteStatement deleteByTagStatement;
    public SharedSQLiteStatement deleteAllStatement;
    /** As the splash screen's deep-link parameters (DeepProtocolParamsBean): the link's scheme and its "type" and "data" query parameters. */
    public Object scheme;
    public Object type;
    public Object data;

    /** The deep link's scheme, as DeepLinkRouter's ActionRunner reads it. */
    public Object getKey() {
        return scheme;
    }

    public final void insert(WebTabBean webTabBean) {
        this.database.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(webTabBean);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public final void update(WebTabBean webTabBean) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(webTabBean);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes the tabs of this tag.
     */
    public final void deleteAll(String tag) {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the outer try, so release runs only for a statement
        // that was actually obtained. The tag binds to parameter 1 because SQL parameters are
        // 1-based.
        SupportSQLiteStatement statement = this.deleteByTagStatement.acquire();
        statement.bindString(1, tag);
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Release runs after the transaction has ended, even on failure, so the shared
            // statement can be acquired again.
            this.deleteByTagStatement.release(statement);
        }
    }

    public final WebTabBean getByTag(String tag) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM webTabs WHERE tag = ? LIMIT 1", 1);
        query.bindString(1, tag);
        List<WebTabBean> list = query(query);
        // LIMIT 1 yields at most one row, and an empty list means no tab has this tag, which is
        // returned as null.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Every stored tab in the order they were opened.
     */
    public final List<WebTabBean> getAll() {
        // The id is AUTOINCREMENT, so ascending id follows insertion order.
        return query(RoomSQLiteQuery.acquire("SELECT * FROM webTabs ORDER BY id", 0));
    }

    /**
     * Runs an already bound query with no cancellation signal and releases it afterwards, so a
     * caller must not reuse the query.
     */
    private List<WebTabBean> query(RoomSQLiteQuery query) {
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            List<WebTabBean> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns are looked up by name, and a missing column throws. isSelected and
                // isPrivacyMode are stored as integers, and any non-zero value reads as true.
                list.add(new WebTabBean(
                        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "webId")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "tag")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "url")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "iconBit")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isSelected")) != 0,
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isPrivacyMode")) != 0));
            }
            return list;
        } finally {
            // The cursor and the pooled query are both freed even when mapping a row throws.
            cursor.close();
            query.release();
        }
    }
}
