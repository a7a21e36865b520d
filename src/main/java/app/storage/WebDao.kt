package app.storage

import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.cache.CacheEntry
import app.cache.CacheKey
import app.cache.CacheThreadFactory
import app.cache.CacheValue
import app.cache.CachedResource
import app.cache.CleanupTask
import app.cache.EntryListener
import app.dialog.SelectListener
import app.model.LoadInfo
import app.model.WebBean
import app.player.ExoVideoPlayer
import app.player.IjkVideoPlayer
import app.player.SubtitleTrack
import app.player.base.BasePlayer
import app.pool.IndexPool
import app.pool.IndexSet
import app.slots.SlotRegistry
import app.support.SlotProvider
import app.ui.PlayFragment
import app.ui.SubtitleDelayTask
import app.util.KeyUtils
import app.util.ToastUtils
import com.qualenor.browser.db.WebRoomDatabase_Impl
import java.lang.ref.ReferenceQueue
import java.util.concurrent.Executors

    /**
     * The four untyped slots take different types per constructor, and each method casts them
     * back. Call a method only on an instance built with the types it expects, or the cast throws
     * ClassCastException.
     */
    open class WebDao : SelectListener {
        @JvmField var second: Any? = null
        @JvmField var third: Any? = null
        @JvmField var first: Any? = null
        @JvmField var fourth: Any? = null

        // The loadInfo table's DAO, filled by WebRoomDatabase_Impl.
        lateinit var database: RoomDatabase
        lateinit var insertionAdapter: EntityInsertionAdapter<LoadInfo>
        lateinit var deletionAdapter: EntityDeletionOrUpdateAdapter<LoadInfo>
        lateinit var updateAdapter: EntityDeletionOrUpdateAdapter<LoadInfo>

        constructor(first: IndexPool, second: IndexPool, third: IndexSet, fourth: IndexSet) {
            this.first = first
            this.second = second
            this.third = third
            this.fourth = fourth
        }

        /**
         * Mode 4 fills the slots with slot objects. Any other mode builds a weak-reference cache:
         * executor, key map and reference queue.
         */
        constructor(mode: Int) {
            when (mode) {
                4 -> {
                    first = SlotRegistry(2)
                    second = SlotProvider(0)
                    third = SlotProvider(1)
                    fourth = SlotProvider(2)
                }
                else -> {
                    // 单线程轮询弱引用队列
                    val executor = Executors.newSingleThreadExecutor(CacheThreadFactory(0))
                    second = HashMap<CacheKey, CacheEntry>()
                    third = ReferenceQueue<CacheValue>()
                    // The executor is stored before the cleanup task is submitted, so the task
                    // already sees every slot set.
                    first = executor
                    executor.execute(CleanupTask(this, 1))
                }
            }
        }

        constructor()

        /**
         * 登记缓存条目,替换掉的旧条目被清空
         */
        @Synchronized
        fun activate(key: CacheKey, value: CacheValue) {
            // The entry registers with the shared reference queue, which the cleanup task polls.
            val entry = CacheEntry(key, value, third as ReferenceQueue<CacheValue>)
            val removed = (second as HashMap<CacheKey, CacheEntry>).put(key, entry)
            // A replaced entry has its resource dropped and is cleared, so it can no longer hand
            // out the old value.
            if (removed != null) {
                removed.resource = null
                removed.clear()
            }
        }

        /**
         * 移除缓存条目,可缓存时通知监听器
         */
        fun deactivate(entry: CacheEntry) {
            // Removal and the cacheable and resource checks run under the lock. The listener is
            // called after it is released, so callbacks never run while holding this monitor.
            val resource: CachedResource = synchronized(this) {
                (second as HashMap<CacheKey, CacheEntry>).remove(entry.key)
                if (!entry.isCacheable) {
                    // A non-cacheable entry, or one with no resource, is still removed but never
                    // reaches the listener.
                    return
                }
                entry.resource ?: return
            }
            val value = CacheValue(resource, true, false, entry.key, fourth as EntryListener)
            (fourth as EntryListener).onEntryReleased(entry.key, value)
        }

        /**
         * 查询所有浏览历史
         */
        fun getAllWebs(): ArrayList<WebBean>{
            // Newest visits come first. The 0 means the query has no bind arguments.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM webBean ORDER BY time DESC", 0)
            val db: RoomDatabase = first as WebRoomDatabase_Impl
            db.assertNotSuspendingTransaction()
            // 执行查询
            val cursor = DBUtil.query(db, query, false, null)
            try {
                val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "webName")
                val urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "webUrl")
                val iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "webIcon")
                val timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time")
                // Sized from the cursor count so the list does not grow while filling.
                val historyList = ArrayList<WebBean>(cursor.count)
                while (cursor.moveToNext()) {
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
                // The cursor is closed and the query released even when a column lookup throws.
                cursor.close()
                query.release()
            }
        }

        fun insert(webBean: WebBean) {
            val db: RoomDatabase = first as WebRoomDatabase_Impl
            db.assertNotSuspendingTransaction()
            // The adapter write runs in a transaction and only commits if handle returns without
            // throwing.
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
            if (fileName == null) query.bindNull(1) else query.bindString(1, fileName)
            return queryLoadInfo(query).firstOrNull()
        }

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

        private fun queryLoadInfo(query: RoomSQLiteQuery): List<LoadInfo> {
            database.assertNotSuspendingTransaction()
            val cursor = DBUtil.query(database, query, false, null)
            try {
                val list = ArrayList<LoadInfo>(cursor.count)
                while (cursor.moveToNext()) {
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

        /**
         * 切换内置字幕
         */
        override fun onItemSelected(position: Int, item: Any?) {
            val track = item as SubtitleTrack
            val player = second as BasePlayer
            val screen = fourth as PlayFragment
            screen.binding.subtitleView.visibility = View.VISIBLE
            try {
                for (other in first as ArrayList<SubtitleTrack>) {
                    // Exactly the tracks matching both groupIndex and trackId become selected. All
                    // others are cleared.
                    other.selected = other.groupIndex == track.groupIndex && other.trackId == track.trackId
                }
                player.pause()
                // The position is read after pausing, and the delayed task gets it 800 ms later,
                // once the new track is in effect.
                val progress = player.currentPosition
                screen.binding.subtitleView.clear()
                val playSubtitleCacheKey = screen.binding.subtitleView.playSubtitleCacheKey
                if (playSubtitleCacheKey != null && playSubtitleCacheKey.isNotEmpty()) {
                    com.github.tvbox.osc.cache.f_2.a("", KeyUtils.hash(playSubtitleCacheKey))
                }
                // Marked internal before switching, so the view treats the new subtitles as
                // embedded.
                screen.binding.subtitleView.isInternal = true
                if (player is IjkVideoPlayer) {
                    player.mediaPlayer.selectTrack(track.trackId)
                    Handler().postDelayed(SubtitleDelayTask(this, progress, 0), 800L)
                }
                if (player is ExoVideoPlayer) {
                    player.selectSubtitleTrack(track)
                    Handler().postDelayed(SubtitleDelayTask(this, progress, 1), 800L)
                }
                (third as com.github.tvbox.osc.ui.dialog.B_2).dismiss()
            } catch (e: Exception) {
                // Any failure in the switch shows a toast instead of propagating.
                ToastUtils.show("\u5207\u6362\u5185\u7f6e\u5b57\u5e55\u51fa\u9519")
            }
        }

        override fun getDisplay(item: Any?): String {
            val track = item as SubtitleTrack
            // Shows the name, adding a space and the language only when a language is present.
            return StringBuilder().append(track.name).append(if (TextUtils.isEmpty(track.language)) "" else " " + track.language).toString()
        }
    }
