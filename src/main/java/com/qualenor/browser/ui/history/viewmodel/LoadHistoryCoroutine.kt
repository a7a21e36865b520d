/*
 * Reads all history rows, newest time first, into HistoryBean objects wrapped in a BaseBean. It
 * follows the same acquire, query, map and release sequence as the bookmark loader. Nine columns
 * are mapped, with no parent fields, and webId is read as a Long rather than a String.
 */
package com.qualenor.browser.ui.history.viewmodel

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.core.AppState
import app.model.HistoryBean
import com.qualenor.browser.base.bean.BaseBean
import com.qualenor.browser.db.WebRoomDatabase
import com.qualenor.browser.db.WebRoomDatabase_Impl

suspend fun loadHistory(): BaseBean<List<HistoryBean>> {
    AppState.getApp()
    val dao = WebRoomDatabase.instance.historyDao()
    val query = RoomSQLiteQuery.acquire("SELECT * FROM history ORDER BY time DESC", 0)
    val db: RoomDatabase = dao.database as WebRoomDatabase_Impl
    // Room throws here when the code runs in a coroutine context inherited from a suspending
    // transaction while this thread holds no transaction.
    db.assertNotSuspendingTransaction()
    // The cursor is read directly, not copied into memory first, and gets no cancellation signal.
    // Cancelling the coroutine therefore does not stop the query.
    val cursor: Cursor = DBUtil.query(db, query, false, null)
    val list = try {
        val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
        val webIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "webId")
        val urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url")
        val originalUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalUrl")
        val titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title")
        val bitmapIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bitmap")
        val isSelectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelect")
        val typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type")
        val timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time")
        // Pre-sized to the row count. An empty table yields an empty list, which is still returned
        // with code 200.
        val result = ArrayList<HistoryBean>(cursor.count)
        while (cursor.moveToNext()) {
            // Nine positional arguments in HistoryBean's constructor order. isSelect maps any
            // nonzero integer to true, so 1 gives true and 0 gives false.
            result.add(
                HistoryBean(
                    cursor.getLong(idIndex),
                    cursor.getLong(webIdIndex),
                    cursor.getString(urlIndex),
                    cursor.getString(originalUrlIndex),
                    cursor.getString(titleIndex),
                    cursor.getString(bitmapIndex),
                    cursor.getInt(isSelectIndex) != 0,
                    cursor.getInt(typeIndex),
                    cursor.getLong(timeIndex)
                )
            )
        }
        result
    } finally {
        cursor.close()
        query.release()
    }
    return BaseBean(200, list)
}
