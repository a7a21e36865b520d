/*
 * Reads and writes rows of the bookmark table. The constructor builds the Room adapters once from
 * the given database, and every later write reuses them. insert and update each wrap one adapter
 * call, and getByUrl maps at most one row into a BookMarkBean.
 */
package app.storage;

import app.model.BookMarkBean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * DAO of the bookmark table. Writes run in their own transaction.
 */
public final class DaoSet {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<BookMarkBean> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<BookMarkBean> deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<BookMarkBean> updateAdapter;

    public DaoSet(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // The second argument is passed through to TableDao and EntityInsertAdapter as it stands.
        // The two EntityInsertAdapter instances differ only in that argument.
        this.insertionAdapter = new TableDao(roomDatabase, 0);
        this.deletionAdapter = new EntityInsertAdapter(roomDatabase, 0);
        this.updateAdapter = new EntityInsertAdapter(roomDatabase, 1);
    }

    public final void insert(BookMarkBean bookMarkBean) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // insert back.
            this.insertionAdapter.insert(bookMarkBean);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public final void update(BookMarkBean bookMarkBean) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns a count of affected rows, so an update that matches no row does not
            // throw and still commits.
            this.updateAdapter.handle(bookMarkBean);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The newest bookmark of this url, or null when there is none.
     */
    public final BookMarkBean getByUrl(String url) {
        // When a url is saved more than once, the row with the largest time wins. For example,
        // rows with time 100 and 200 return the one with 200.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookmark WHERE url = ? ORDER BY time DESC LIMIT 1", 1);
        query.bindString(1, url);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // moveToFirst is false for an empty result, and that is how an unknown url becomes
            // null.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Columns are read by name, so their order in the table does not matter. webId is read
            // as a string to match its TEXT column, and a non-zero isSelect reads as true.
            return new BookMarkBean(
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "webId")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "url")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "originalUrl")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "bitmap")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isSelect")) != 0,
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "type")),
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "parentId")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "parentName")),
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "time")));
        } finally {
            // This finally block also runs on the early null return, so the cursor and query are
            // freed on both paths.
            cursor.close();
            query.release();
        }
    }
}
