package com.qualenor.browser.db

import app.model.BookMarkBean
import app.model.HistoryBean
import app.model.LoadInfo
import app.model.OfflineBean
import app.model.WebBean
import app.model.WebTabBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Round trips through web_db as the app builds it (WebRoomDatabase.instance, opened with the App).
 * The database outlives a single test, so each test looks only at rows of its own.
 */
@RunWith(RobolectricTestRunner::class)
class WebRoomDatabaseTest {
    private val db = WebRoomDatabase.instance

    private fun urls(table: String, host: String): List<String> =
        db.query("SELECT url FROM $table WHERE url LIKE ? ORDER BY id", arrayOf("https://$host%"))
            .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }

    @Test
    fun visitedPageIsRecordedInHistoryAndClearingEmptiesIt() {
        db.historyDao().insert(HistoryBean(0, 7, "https://h.test/", "https://h.test", "H", "", false, 0, 1))
        assertEquals(listOf("https://h.test/"), urls("history", "h."))
        val clear = db.historyDao().deleteAllStatement
        clear.acquire().also { it.executeUpdateDelete(); clear.release(it) }
        assertEquals(0, db.query("SELECT * FROM history", null).use { it.count })
    }

    @Test
    fun bookmarkIsSavedFoundUpdatedAndDeletedAlone() {
        val dao = db.bookmarkDao()
        dao.insert(BookMarkBean(0, "w", "https://b1.test/", "o", "B1", "", false, 0, 0, "", 1))
        dao.insert(BookMarkBean(0, "w", "https://b2.test/", "o", "B2", "", false, 0, 0, "", 2))
        val b1 = dao.getByUrl("https://b1.test/")!!
        b1.bitmap = "icon"
        dao.update(b1)
        assertEquals(b1, dao.getByUrl("https://b1.test/"))
        dao.deletionAdapter.handle(b1)
        assertEquals(listOf("https://b2.test/"), urls("bookmark", "b"))
    }

    @Test
    fun offlinePageIsSavedListedAndDeletedAlone() {
        val dao = db.offlineDao()
        dao.insert(OfflineBean(0, "w", "https://o1.test/", "o", "O1", "", false, "/o1.mht", 0, 1))
        dao.insert(OfflineBean(0, "w", "https://o2.test/", "o", "O2", "", false, "/o2.mht", 0, 2))
        assertEquals(listOf("https://o1.test/", "https://o2.test/"), urls("offline", "o"))
        val id = db.query("SELECT id FROM offline WHERE url = ?", arrayOf("https://o1.test/")).use { it.moveToFirst(); it.getLong(0) }
        dao.deletionAdapter.handle(OfflineBean(id, "w", "https://o1.test/", "o", "O1", "", false, "/o1.mht", 0, 1))
        assertEquals(listOf("https://o2.test/"), urls("offline", "o"))
    }

    @Test
    fun favouriteSiteIsSavedListedUpdatedAndDeletedAlone() {
        val dao = db.webBeanDao()
        dao.save(WebBean(0, "S1", "https://s1.test/", "", 1))
        dao.save(WebBean(0, "S2", "https://s2.test/", "", 2))
        val (s2, s1) = dao.getAll().filter { it.webName.startsWith("S") }
        assertEquals(listOf("S2", "S1"), listOf(s2.webName, s1.webName))
        s1.webIcon = "icon"
        dao.save(s1)
        dao.delete(s2)
        assertEquals(listOf(s1), dao.getAll().filter { it.webName.startsWith("S") })
    }

    @Test
    fun openTabsAreSavedRestoredAndDeletedByTag() {
        val dao = db.webTabDao()
        val clear = dao.deleteAllStatement
        // the database is the app's one, which other tests' tabs may still fill
        clear.acquire().also { it.executeUpdateDelete(); clear.release(it) }
        dao.insert(WebTabBean(0, 1, "t1", "https://t1.test/", "T1", "", false, false))
        dao.insert(WebTabBean(0, 2, "t2", "https://t2.test/", "T2", "", false, true))
        val t2 = dao.getByTag("t2")!!
        t2.isSelected = true
        dao.update(t2)
        assertEquals(listOf("t1", "t2"), dao.getAll().map { it.tag })
        assertEquals(t2, dao.getAll()[1])
        dao.deleteAll("t1")
        assertEquals(listOf(t2), dao.getAll())
        clear.acquire().also { it.executeUpdateDelete(); clear.release(it) }
        assertEquals(emptyList<WebTabBean>(), dao.getAll())
    }

    @Test
    fun downloadRecordIsSavedAndReadBack() {
        val dao = db.loadInfoDao()
        val info = LoadInfo(0, "f.apk", "apk", 5, "https://d.test/f.apk", 100, "NoStarted", "/d/f.apk", 0)
        dao.insertionAdapter.insert(info)
        val stored = dao.queryByFileName("f.apk")!!
        assertEquals(info.copy(id = stored.id), stored)
        stored.state = "LoadCompleted"
        dao.update(stored)
        assertEquals(listOf(stored), dao.getAll().filter { it.fileName == "f.apk" })
        assertNull(dao.queryByFileName("g.apk"))
    }
}
