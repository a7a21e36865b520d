package com.qualenor.browser.ui

import ApiServer
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppState
import app.home.web.BottomMenuAdapter
import app.model.WebToolsBean
import com.qualenor.browser.R
import com.qualenor.browser.home.clearSavedData
import com.qualenor.browser.dialog.WebLogDialog
import com.qualenor.browser.utils.FileTypeChecker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import android.view.ViewGroup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The page menu's tools: text size, the ad-block switch, the request log. */
@RunWith(RobolectricTestRunner::class)
class PageToolsTest {
    companion object {
        // The run's one stand-in (ApiServer.shared points the app at it).
        private val server = ApiServer.shared()
    }

    /** The database outlives a test class: the tabs and history rows written here are removed. */
    @After
    fun emptyTheDatabase() = clearSavedData()

    private fun openPage(url: String): WebViewFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.viewModel!!.loadUrl.value = url
        shadowOf(Looper.getMainLooper()).idle()
        return activity.currentFragment!!.webFragment!!
    }

    /** A tap on a page-menu item hands the item to MenuActionHandler2, as the menu does. */
    private fun pick(page: WebViewFragment, type: Int, selected: Boolean = false) {
        MenuActionHandler2(page, 1).invoke(WebToolsBean(type, 0, 0, selected), BottomMenuAdapter())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the visible list item whose tool type is [type], in whichever popup shows it. */
    private fun tapTool(root: View, type: Int) {
        fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList())
        val list = lists(root).first { l -> (l.adapter as? BottomMenuAdapter)?.items?.any { (it as WebToolsBean).type == type } == true }
        val index = (list.adapter as BottomMenuAdapter).items.indexOfFirst { (it as WebToolsBean).type == type }
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The engine asks the page's client for each resource the page loads. */
    private fun request(page: WebViewFragment, url: String) =
        shadowOf(page.webView).webViewClient.shouldInterceptRequest(page.webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

    @Test
    fun textSizeSetsTheTextZoom() {
        val page = openPage("https://start.test/")
        val root = page.requireActivity().window.decorView
        // The page menu's tools card opens the tools popup, whose first page holds the text size.
        page.binding!!.menuBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        tapTool(root, AppState.m_Pop_PROTECT)
        tapTool(root, AppState.m_Page_ZOOM_String)
        val seekBar = root.findViewById<SeekBar>(R.id.sizeSeekBar)
        // The bar starts at the page's zoom, 100% being progress 50.
        assertEquals(50, seekBar.progress)
        seekBar.progress = 80
        assertEquals(130, page.webView.settings.textZoom)
        assertEquals("130%", root.findViewById<TextView>(R.id.size).text.toString())
    }

    @Test
    fun aBlockedHostGetsAnEmptyReplyWhileOthersPass() {
        FileTypeChecker.knownExtensions.add("ads.test")
        val page = openPage("https://start.test/")
        AppState.enabled = true
        val blocked = request(page, "https://cdn.ads.test/banner.js")!!
        assertEquals("text/plain", blocked.mimeType)
        assertEquals(-1, blocked.data.read())
        assertNull(request(page, "https://news.test/app.js"))
        // The ad-block item switches it off.
        pick(page, AppState.m_Pop_IMAGE_LOAD_String, selected = true)
        assertNull(request(page, "https://cdn.ads.test/banner.js"))
        FileTypeChecker.knownExtensions.clear()
        AppState.enabled = true
    }

    @Test
    fun theRequestLogListsThePagesRequestsByType() {
        val page = openPage("https://start.test/")
        // A new page starts with an empty log.
        val host = server.base
        page.webView.webViewClient.onPageStarted(page.webView, "$host/", null)
        listOf("$host/app.js", "$host/a.css", "$host/b.css", "$host/logo.png", "$host/clip.mp4", "$host/api/list")
            .forEach { request(page, it) }
        val dialog = WebLogDialog(page.requireActivity(), false)
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog.findViewById<RecyclerView>(R.id.webLogList)
        val typeSelect = dialog.findViewById<View>(R.id.typeSelect)
        val counts = mutableListOf(list.adapter!!.itemCount)
        // ALL, then JS, CSS, Image and Other in turn.
        repeat(4) {
            typeSelect.performClick()
            counts.add(list.adapter!!.itemCount)
        }
        assertEquals(listOf(6, 1, 2, 1, 2), counts)
    }
}
