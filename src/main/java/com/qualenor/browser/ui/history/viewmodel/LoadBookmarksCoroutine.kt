/*
 * Reads all bookmark rows, newest time first, into BookMarkBean objects and wraps them in a
 * BaseBean. A pooled Room query runs as a blocking cursor read on the caller's thread, each row is
 * mapped by column name, and a finally block closes the cursor and releases the query. It uses no
 * HistoryViewModel members.
 */
package com.qualenor.browser.ui.history.viewmodel

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.model.BookMarkBean
import com.qualenor.browser.base.bean.BaseBean
import com.qualenor.browser.db.WebRoomDatabase
import com.qualenor.browser.db.WebRoomDatabase_Impl

suspend fun HistoryViewModel.loadBookmarks(): BaseBean<List<BookMarkBean>> {
    val dao = WebRoomDatabase.instance.bookmarkDao()
    // No bind arguments. The pooled query must be released exactly once, and the finally block
    // does this even if mapping throws.
    val query = RoomSQLiteQuery.acquire("SELECT * FROM bookmark ORDER BY time DESC", 0)
    val db: RoomDatabase = dao.database as WebRoomDatabase_Impl
    db.assertNotSuspendingTransaction()
    val cursor: Cursor = DBUtil.query(db, query, false, null)
    val list = try {
        // Indices are looked up by name once, before the loop. A missing column throws here,
        // before any row is read.
        val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
        val webIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "webId")
        val urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url")
        val originalUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalUrl")
        val titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title")
        val bitmapIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bitmap")
        val isSelectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelect")
        val typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type")
        val parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId")
        val parentNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentName")
        val timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time")
        val result = ArrayList<BookMarkBean>(cursor.count)
        while (cursor.moveToNext()) {
            // Arguments are positional and must follow BookMarkBean's constructor order. Many of
            // them are Strings, so swapping two would still compile but would mix up fields.
            // isSelect becomes true for any nonzero integer.
            result.add(
                BookMarkBean(
                    cursor.getLong(idIndex),
                    cursor.getString(webIdIndex),
                    cursor.getString(urlIndex),
                    cursor.getString(originalUrlIndex),
                    cursor.getString(titleIndex),
                    cursor.getString(bitmapIndex),
                    cursor.getInt(isSelectIndex) != 0,
                    cursor.getInt(typeIndex),
                    cursor.getLong(parentIdIndex),
                    cursor.getString(parentNameIndex),
                    cursor.getLong(timeIndex)
                )
            )
        }
        result
    } finally {
        cursor.close()
        query.release()
    }
    // The code is always 200, and an empty table gives an empty list. Failures propagate as
    // exceptions after the cleanup has run.
    return BaseBean(200, list)
}
