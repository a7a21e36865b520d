/*
 * Runs the download flow under Robolectric against a local HttpServer that serves the same
 * 40,000-byte body for every path. Each test opens a page, offers downloads through the WebView's
 * download listener with offer, and polls the database record from record until its state changes.
 * It then checks the list that downloads opens, finding rows with row. The release latch holds
 * /slow/ requests in flight so queuing can be seen; stop always opens it so held handler threads
 * can finish.
 */
package com.qualenor.browser.download

import ApiServer
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppState
import app.model.DownloadInfo
import com.qualenor.browser.R
import com.qualenor.browser.db.WebRoomDatabase
import com.qualenor.browser.home.clearSavedData
import com.qualenor.browser.home.idle
import com.qualenor.browser.home.layOut
import com.qualenor.browser.home.openPage
import com.qualenor.browser.home.pointAt
import com.qualenor.browser.home.shownWith
import com.qualenor.browser.home.tap
import com.qualenor.browser.home.tapTool
import com.qualenor.browser.waitFor
import com.qualenor.browser.ui.WebViewFragment
import com.qualenor.browser.ui.download.DownLoadActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

/**
 * Downloads offered by a page opened after the app's start, from a local HTTP server: /files/ answers
 * at once, /slow/ once [release] opens. The list opens from the page menu's downloads card.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    /**
     * Every response is this array; its bytes cycle 0 to 250, so a saved file can be compared byte
     * for byte.
     */
    private val body = ByteArray(40_000) { (it % 251).toByte() }
    private val release = CountDownLatch(1)
    private lateinit var server: HttpServer
    private lateinit var base: String
    private val db = WebRoomDatabase.instance

    @Before
    fun start() {
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            if (exchange.requestURI.path.startsWith("/slow/")) release.await()
            exchange.responseHeaders.add("Content-Type", "application/octet-stream")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // A cached pool gives each request its own thread, so handlers blocked on release do not
        // hold up /files/ requests.
        server.executor = Executors.newCachedThreadPool()
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
        pointAt(ApiServer.shared())
        clearSavedData()
    }

    @After
    fun stop() {
        // The latch opens before the server stops, so handlers still waiting on a /slow/ path
        // return instead of blocking.
        release.countDown()
        server.stop(0)
        clearSavedData()
    }

    /** The page hands a download to its WebView's listener; the tip dialog shows it and OK confirms. */
    private fun offer(page: WebViewFragment, path: String) {
        val url = "$base$path"
        shadowOf(page.webView()).downloadListener.onDownloadStart(url, "ua", "", "application/octet-stream", body.size.toLong())
        val root = shownWith(page.requireActivity(), R.id.ok)
        assertEquals(url, root.findViewById<TextView>(R.id.loadUrl).text.toString())
        // The dialog names the file by the last path segment: /files/report.pdf shows report.pdf.
        assertEquals(path.substringAfterLast('/'), root.findViewById<TextView>(R.id.content).text.toString())
        assertTrue(root.findViewById<TextView>(R.id.size).text.isNotEmpty())
        tap(root.findViewById(R.id.ok))
        idle(2)
    }

    /**
     * The download's database row by file name, or null while none exists.
     */
    private fun record(name: String) = db.loadInfoDao().queryByFileName(name)

    /** The page menu's downloads card opens the list, laid out as on the screen. */
    private fun downloads(page: WebViewFragment): DownLoadActivity {
        tap(page.binding!!.menuBtn)
        idle(2)
        tapTool(page.requireActivity().window.decorView, AppState.pageId3)
        // Waits until the card has started an activity, then builds DownLoadActivity from that
        // intent so the list gets what the app passes.
        val intent = waitFor { shadowOf(page.requireActivity()).nextStartedActivity }
        val activity = Robolectric.buildActivity(DownLoadActivity::class.java, intent).setup().get()
        idle(2)
        layOut(activity.binding.downLoadList)
        return activity
    }

    /**
     * The first laid-out child whose file name matches; it throws if no such row is on screen, so
     * callers lay the list out first.
     */
    private fun row(list: RecyclerView, name: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.fileName).text.toString() == name }

    @Test
    fun pageDownloadCompletesIntoTheFilesFolderAndTheListOpensIt() {
        val page = openPage("$base/page")
        offer(page, "/files/report.pdf")
        // Completion is polled through the record's state because the download runs off the test
        // thread.
        waitFor { record("report.pdf")?.takeIf { it.state == "LoadCompleted" } }
        val file = File(record("report.pdf")!!.apkPath!!)
        assertEquals("app", file.parentFile!!.name)
        assertTrue(file.readBytes().contentEquals(body))

        // The list shows it, and a tap opens the file.
        val activity = downloads(page)
        tap(row(activity.binding.downLoadList, "report.pdf"))
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content", view.data!!.scheme)
    }

    @Test
    fun twoRunAtOnceAndTheRestWaitTheirTurn() {
        val page = openPage("$base/page")
        // Four downloads whose answers are held back: the first two start, the other two stay
        // NoStarted until a slot frees.
        for (i in 1..4) offer(page, "/slow/q$i.bin")
        val states = { (1..4).map { record("q$it.bin")!!.state } }
        assertEquals(listOf("NoStarted", "NoStarted"), states().drop(2))
        assertTrue(states().take(2).none { it == "NoStarted" })
        // Once the server answers, the two waiting downloads also run to LoadCompleted.
        release.countDown()
        waitFor { states().takeIf { it.all { s -> s == "LoadCompleted" } } }
    }

    /** A paused download shows the progress it stopped at, also on a row that showed another download's. */
    @Test
    fun aPausedRowShowsItsOwnProgress() {
        val page = openPage("$base/page")
        val failed = DownloadInfo("failed.bin", "bin", 0L, "$base/files/failed.bin", count = 1L, state = "LoadFail", apkPath = null, failProgress = 60)
        // The failed download is the list's only row.
        val others = ArrayList(AppState.downloadList)
        AppState.downloadList.clear()
        AppState.downloadList.add(failed)
        try {
            val activity = downloads(page)
            val list = activity.binding.downLoadList
            assertEquals(60, row(list, "failed.bin").findViewById<ProgressBar>(R.id.loadProgress).progress)
            // A new list with a paused item at 10 rebinds the row that showed 60, so the bar must
            // come from the bound item and not stay from the earlier one.
            activity.adapter.submitList(mutableListOf(DownloadInfo("paused.bin", "bin", 0L, "$base/files/paused.bin", count = 1L, state = "Pause", apkPath = null, failProgress = 10)))
            layOut(list)
            assertEquals(10, row(list, "paused.bin").findViewById<ProgressBar>(R.id.loadProgress).progress)
        } finally {
            AppState.downloadList.clear()
            AppState.downloadList.addAll(others)
        }
    }

    @Test
    fun deletingASelectedDownloadRemovesItsFileAndRecord() {
        val page = openPage("$base/page")
        offer(page, "/files/keep.bin")
        offer(page, "/files/drop.bin")
        // Both must finish first, so each has a file on disk to delete or keep.
        waitFor { listOf("keep.bin", "drop.bin").map { record(it)?.state }.takeIf { it.all { s -> s == "LoadCompleted" } } }
        val dropped = File(record("drop.bin")!!.apkPath!!)
        assertTrue(dropped.exists())

        val activity = downloads(page)
        // Edit mode turns a row tap into a selection; the delete button then asks for confirmation
        // before removing anything.
        tap(activity.binding.editBtn)
        layOut(activity.binding.downLoadList)
        tap(row(activity.binding.downLoadList, "drop.bin"))
        tap(activity.binding.delectBtn)
        tap(waitFor { activity.window.decorView.findViewById<View>(R.id.delectSure) })
        idle(2)

        assertFalse(dropped.exists())
        assertNull(record("drop.bin"))
        assertTrue(File(record("keep.bin")!!.apkPath!!).exists())
        // Filtering to these two names keeps other entries of the shared list out of the
        // comparison.
        assertEquals(listOf("keep.bin"), AppState.downloadList.map { it.fileName }.filter { it == "keep.bin" || it == "drop.bin" })
    }
}
