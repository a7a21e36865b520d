/*
 * Reads all offline rows, newest time first, into OfflineBean objects wrapped in a BaseBean. It
 * uses the same pooled query, cursor and cleanup sequence as the other loaders. Ten columns are
 * mapped, including filePath, and webId is read as a String.
 */
package com.qualenor.browser.ui.history.viewmodel

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.core.AppState
import app.model.OfflineBean
import com.qualenor.browser.base.bean.BaseBean
import com.qualenor.browser.db.WebRoomDatabase
import com.qualenor.browser.db.WebRoomDatabase_Impl

suspend fun loadOffline(): BaseBean<List<OfflineBean>> {
    AppState.getApp()
    val dao = WebRoomDatabase.instance.offlineDao()
    // Acquired from Room's shared query pool with zero bind arguments. It must not be used after
    // it is released in the finally block.
    val query = RoomSQLiteQuery.acquire("SELECT * FROM offline ORDER BY time DESC", 0)
    val db: RoomDatabase = dao.database as WebRoomDatabase_Impl
    db.assertNotSuspendingTransaction()
    val cursor: Cursor = DBUtil.query(db, query, false, null)
    val list = try {
        val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
        val webIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "webId")
        val urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url")
        val originalUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalUrl")
        val titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title")
        val bitmapIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bitmap")
        val isSelectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelect")
        // filePath is looked up between isSelect and type, which matches where its value is passed
        // to the OfflineBean constructor.
        val filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath")
        val typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type")
        val timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time")
        // Capacity equals the cursor's row count, so the list never grows while rows are added.
        val result = ArrayList<OfflineBean>(cursor.count)
        while (cursor.moveToNext()) {
            // Arguments are positional. Reordering any of the six String columns (webId, url,
            // originalUrl, title, bitmap, filePath) would still compile but would swap their
            // values.
            result.add(
                OfflineBean(
                    cursor.getLong(idIndex),
                    cursor.getString(webIdIndex),
                    cursor.getString(urlIndex),
                    cursor.getString(originalUrlIndex),
                    cursor.getString(titleIndex),
                    cursor.getString(bitmapIndex),
                    cursor.getInt(isSelectIndex) != 0,
                    cursor.getString(filePathIndex),
                    cursor.getInt(typeIndex),
                    cursor.getLong(timeIndex)
                )
            )
        }
        result
    } finally {
        // Runs on success and on any exception from the column lookups or mapping, so neither the
        // cursor nor the pooled query leaks.
        cursor.close()
        query.release()
    }
    return BaseBean(200, list)
}
