package com.qualenor.browser.download

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppState
import app.core.ValueSupplier
import com.qualenor.browser.R
import com.qualenor.browser.db.WebRoomDatabase
import com.qualenor.browser.history.openPage
import com.qualenor.browser.history.waitFor
import com.qualenor.browser.ui.WebViewFragment
import com.qualenor.browser.ui.download.DownLoadActivity
import com.qualenor.browser.utils.DownloadHelper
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

/** Downloads offered by a page, from a local HTTP server: /files/ answers at once, /slow/ once [release] opens. */
@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    private val body = ByteArray(40_000) { (it % 251).toByte() }
    private val release = CountDownLatch(1)
    private lateinit var server: HttpServer
    private lateinit var base: String
    private val db = WebRoomDatabase.instance

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            if (exchange.requestURI.path.startsWith("/slow/")) release.await()
            exchange.responseHeaders.add("Content-Type", "application/octet-stream")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.executor = Executors.newCachedThreadPool()
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun stop() {
        release.countDown()
        server.stop(0)
    }

    /** The page hands a download to its WebView's listener; the tip dialog shows it and OK confirms. */
    private fun offer(page: WebViewFragment, path: String) {
        val url = "$base$path"
        shadowOf(page.webView()).downloadListener.onDownloadStart(url, "ua", "", "application/octet-stream", body.size.toLong())
        val root = page.requireActivity().window.decorView
        waitFor { root.findViewById<View>(R.id.ok) != null }
        assertEquals(url, root.findViewById<TextView>(R.id.loadUrl).text.toString())
        assertEquals(path.substringAfterLast('/'), root.findViewById<TextView>(R.id.content).text.toString())
        assertTrue(root.findViewById<TextView>(R.id.size).text.isNotEmpty())
        root.findViewById<View>(R.id.ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun record(name: String) = db.loadInfoDao().queryByFileName(name)

    private fun downloads(): DownLoadActivity = layout(Robolectric.buildActivity(DownLoadActivity::class.java).setup().get())

    /** A frame's layout of the list, as after each change the screen shows. */
    private fun layout(activity: DownLoadActivity): DownLoadActivity {
        val list = activity.binding.downLoadList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return activity
    }

    private fun row(list: RecyclerView, name: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.fileName).text.toString() == name }

    @Test
    fun pageDownloadCompletesIntoTheFilesFolderAndARestartListsIt() {
        val page = openPage("$base/page")
        offer(page, "/files/report.pdf")
        waitFor { record("report.pdf")?.state == "LoadCompleted" }
        val file = File(record("report.pdf")!!.apkPath!!)
        assertEquals("app", file.parentFile!!.name)
        assertTrue(file.readBytes().contentEquals(body))

        // After a restart the list comes from the loadInfo table (the start's restore, ValueSupplier
        // 19), and a tap opens the file.
        AppState.downloadList.clear()
        ValueSupplier(19).invoke()
        val activity = downloads()
        row(activity.binding.downLoadList, "report.pdf").performClick()
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content", view.data!!.scheme)
    }

    @Test
    fun twoRunAtOnceAndTheRestWaitTheirTurn() {
        val page = openPage("$base/page")
        for (i in 1..4) offer(page, "/slow/q$i.bin")
        val helper = DownloadHelper.instance
        assertEquals(listOf("q1.bin", "q2.bin"), helper.runningTasks.map { it.fileName })
        assertEquals(listOf("q3.bin", "q4.bin"), helper.pendingTasks.map { it.fileName })
        assertEquals("NoStarted", record("q4.bin")!!.state)
        release.countDown()
        waitFor { (1..4).all { record("q$it.bin")?.state == "LoadCompleted" } }
        assertTrue(helper.runningTasks.isEmpty() && helper.pendingTasks.isEmpty())
    }

    @Test
    fun deletingASelectedDownloadRemovesItsFileAndRecord() {
        val page = openPage("$base/page")
        offer(page, "/files/keep.bin")
        offer(page, "/files/drop.bin")
        waitFor { record("keep.bin")?.state == "LoadCompleted" && record("drop.bin")?.state == "LoadCompleted" }
        val dropped = File(record("drop.bin")!!.apkPath!!)
        assertTrue(dropped.exists())

        val activity = downloads()
        activity.binding.editBtn.performClick()
        layout(activity)
        row(activity.binding.downLoadList, "drop.bin").performClick()
        activity.binding.delectBtn.performClick()
        val root = activity.window.decorView
        waitFor { root.findViewById<View>(R.id.delectSure) != null }
        root.findViewById<View>(R.id.delectSure).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(dropped.exists())
        assertNull(record("drop.bin"))
        assertTrue(File(record("keep.bin")!!.apkPath!!).exists())
        assertEquals(listOf("keep.bin"), AppState.downloadList.map { it.fileName }.filter { it == "keep.bin" || it == "drop.bin" })
    }
}
