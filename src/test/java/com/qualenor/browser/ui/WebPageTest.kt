package com.qualenor.browser.ui

import ApiServer
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.qualenor.browser.db.WebRoomDatabase
import com.qualenor.browser.home.clearSavedData
import com.qualenor.browser.home.openPage
import com.qualenor.browser.home.pointAt
import com.qualenor.browser.home.tap
import com.qualenor.browser.home.typeAddress
import com.qualenor.browser.waitFor
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tab's web page, opened from the home page's search after the app's start: the address bar, history, back. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    private val server = ApiServer.shared()

    @Before
    fun start() {
        pointAt(server)
        clearSavedData()
    }

    /** The database outlives a test class: the tabs and history rows written here are removed. */
    @After
    fun emptyTheDatabase() = clearSavedData()

    @Test
    fun addressBarSearchesAWordWithTheChosenEngineAndOpensAHost() {
        MMKV.defaultMMKV().putString("SELECT_WEB_POS", "https://search.test/find?q=")
        val page = openPage("https://start.test/")
        typeAddress(page, "kotlin")
        assertEquals("https://search.test/find?q=kotlin", page.webView.url)
        typeAddress(page, "example.org")
        assertEquals("https://example.org", page.webView.url)
        // A word's signs stay in the word; a host with a path or a port is still a host.
        typeAddress(page, "c&a #1+2%")
        assertEquals("https://search.test/find?q=c%26a%20%231%2B2%25", page.webView.url)
        typeAddress(page, "example.org/news")
        assertEquals("https://example.org/news", page.webView.url)
        typeAddress(page, "example.org:8080")
        assertEquals("https://example.org:8080", page.webView.url)
    }

    /** A request with no file extension, such as a posted form, is left to the WebView's own loading. */
    @Test
    fun aRequestWithoutAnExtensionIsLeftToTheWebView() {
        val page = openPage("https://start.test/")
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(server.base + "/json")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "POST"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The WebView asks from its own threads.
        var response: WebResourceResponse? = null
        Thread { response = shadowOf(page.webView).webViewClient.shouldInterceptRequest(page.webView, request) }.apply { start(); join() }
        assertNull(response)
    }

    @Test
    fun aFinishedPageIsRecordedInHistoryAndTheTabKeepsItsUrl() {
        val page = openPage("https://start.test/")
        typeAddress(page, "https://news.test/a")
        // The row is written on the IO dispatcher.
        waitFor { historyUrls().takeIf { "https://news.test/a" in it } }
        val tab = page.webTab!!
        assertEquals("https://news.test/a", tab.url)
        assertEquals("https://news.test/a", WebRoomDatabase.instance.webTabDao().getByTag(tab.tag)!!.url)
    }

    @Test
    fun backReturnsToThePreviousPage() {
        val page = openPage("https://start.test/")
        typeAddress(page, "https://one.test/")
        typeAddress(page, "https://two.test/")
        assertEquals("https://two.test/", page.webView.url)
        tap(page.binding!!.goBack)
        assertEquals("https://one.test/", page.webView.url)
        assertEquals(1, shadowOf(page.webView).goBackInvocations)
    }

    private fun historyUrls(): List<String> =
        WebRoomDatabase.instance.query("SELECT url FROM history", null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
}
