/*
 * Reads and writes two Room tables through one class: browsing history rows in webBean and
 * download records in loadInfo. The history methods take their database from the untyped field
 * first, and their inserter from fourth. The loadInfo methods use the lateinit database and the
 * three entity adapters. So the matching fields must be assigned before any call. Each write runs
 * in its own transaction that commits only when the adapter returns normally. Each read closes its
 * cursor and releases its query in a finally block.
 */
package app.storage

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.model.LoadInfo
import app.model.WebBean
import com.qualenor.browser.db.WebRoomDatabase_Impl

    open class WebDao {
        /**
         * Untyped slots: getAllWebs and the WebBean insert cast first to WebRoomDatabase_Impl and
         * fourth to an insert adapter, so both throw if the slot is null or holds another type.
         */
        @JvmField var second: Any? = null
        @JvmField var third: Any? = null
        @JvmField var first: Any? = null
        @JvmField var fourth: Any? = null

        // The loadInfo table's DAO, filled by WebRoomDatabase_Impl.
        lateinit var database: RoomDatabase
        /**
         * Must be set with database before any loadInfo method runs; reading an unset lateinit
         * throws UninitializedPropertyAccessException.
         */
        lateinit var insertionAdapter: EntityInsertionAdapter<LoadInfo>
        lateinit var deletionAdapter: EntityDeletionOrUpdateAdapter<LoadInfo>
        lateinit var updateAdapter: EntityDeletionOrUpdateAdapter<LoadInfo>

        constructor()

        /**
         * 查询所有浏览历史
         */
        fun getAllWebs(): ArrayList<WebBean>{
            // The query takes no bind arguments; DESC on time puts the most recent visit first.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM webBean ORDER BY time DESC", 0)
            val db: RoomDatabase = first as WebRoomDatabase_Impl
            db.assertNotSuspendingTransaction()
            // 执行查询
            val cursor = DBUtil.query(db, query, false, null)
            try {
                // Indexes are found once before the loop; a missing column throws before any row
                // is read.
                val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "webName")
                val urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "webUrl")
                val iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "webIcon")
                val timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time")
                // Capacity equals the row count, so the list never has to grow while it fills.
                val historyList = ArrayList<WebBean>(cursor.count)
                while (cursor.moveToNext()) {
                    // webIconUrl is not read from the cursor, so every loaded item keeps its empty
                    // default and loadIcon can only use webIcon or the fallback image.
                    val item = WebBean()
                    item.id = cursor.getLong(idIndex)
                    item.webName = cursor.getString(nameIndex)
                    item.webUrl = cursor.getString(urlIndex)
                    item.webIcon = cursor.getString(iconIndex)
                    item.time = cursor.getLong(timeIndex)
                    historyList.add(item)
                }
                return historyList
            } finally {
                // Runs even when a read throws, so the cursor is closed and the query is returned
                // to Room's pool.
                cursor.close()
                query.release()
            }
        }

        fun insert(webBean: WebBean) {
            val db: RoomDatabase = first as WebRoomDatabase_Impl
            db.assertNotSuspendingTransaction()
            // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // insert back.
            db.beginTransaction()
            try {
                (fourth as EntityInsertAdapter).handle(webBean)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }

        /**
         * Every download record, oldest first.
         */
        fun getAll(): List<LoadInfo> = queryLoadInfo(RoomSQLiteQuery.acquire("SELECT * FROM loadInfo ORDER BY id", 0))

        /**
         * The download record of this file name, or null.
         */
        fun queryByFileName(fileName: String?): LoadInfo? {
            val query = RoomSQLiteQuery.acquire("SELECT * FROM loadInfo WHERE fileName = ? LIMIT 1", 1)
            // A null name is bound as SQL NULL rather than as a string.
            if (fileName == null) query.bindNull(1) else query.bindString(1, fileName)
            // LIMIT 1 leaves at most one row, so firstOrNull returns that row or null when nothing
            // matches.
            return queryLoadInfo(query).firstOrNull()
        }

        /**
         * Uses the same commit-or-roll-back pattern as the WebBean insert, but goes through the
         * lateinit database and insertionAdapter.
         */
        fun insert(loadInfo: LoadInfo) {
            database.assertNotSuspendingTransaction()
            database.beginTransaction()
            try {
                insertionAdapter.insert(loadInfo)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }

        /**
         * Commits the removal only when deletionAdapter returns normally; otherwise endTransaction
         * rolls it back.
         */
        fun delete(loadInfo: LoadInfo) {
            database.assertNotSuspendingTransaction()
            database.beginTransaction()
            try {
                deletionAdapter.handle(loadInfo)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }

        /**
         * Commits the change only when updateAdapter returns normally; otherwise endTransaction
         * rolls it back.
         */
        fun update(loadInfo: LoadInfo) {
            database.assertNotSuspendingTransaction()
            database.beginTransaction()
            try {
                updateAdapter.handle(loadInfo)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }

        /**
         * Shared by getAll and queryByFileName; it releases the query it is given, so a caller
         * must not reuse that query afterwards.
         */
        private fun queryLoadInfo(query: RoomSQLiteQuery): List<LoadInfo> {
            database.assertNotSuspendingTransaction()
            val cursor = DBUtil.query(database, query, false, null)
            try {
                val list = ArrayList<LoadInfo>(cursor.count)
                while (cursor.moveToNext()) {
                    // Column indexes are looked up again for each row. date, count and
                    // failProgress become null when their cell is NULL. The string columns are
                    // passed on as getString returns them.
                    list.add(LoadInfo(
                        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "fileName")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "fileType")),
                        CursorUtil.getColumnIndexOrThrow(cursor, "date").let { if (cursor.isNull(it)) null else cursor.getLong(it) },
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "url")),
                        CursorUtil.getColumnIndexOrThrow(cursor, "count").let { if (cursor.isNull(it)) null else cursor.getLong(it) },
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "state")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "apkPath")),
                        CursorUtil.getColumnIndexOrThrow(cursor, "failProgress").let { if (cursor.isNull(it)) null else cursor.getInt(it) }
                    ))
                }
                return list
            } finally {
                cursor.close()
                query.release()
            }
        }
    }
