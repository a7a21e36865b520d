package com.qualenor.browser.ui

import ApiServer
import android.os.Looper
import com.qualenor.browser.db.WebRoomDatabase
import com.qualenor.browser.home.clearSavedData
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/** The tab's web page: the address bar, the page's own clients, history and back. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    companion object {
        // The app's server and the address bar's suggestions: the stand-in answers them.
        // The run's one stand-in (ApiServer.shared points the app at it).
        private val server = ApiServer.shared()
    }

    /** The database outlives a test class: the tabs and history rows written here are removed. */
    @After
    fun emptyTheDatabase() = clearSavedData()

    private lateinit var activity: MainActivity

    /** Opens a URL in the current tab the way the home page's search does (TabViewModel.loadUrl). */
    private fun openPage(url: String): WebViewFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.viewModel!!.loadUrl.value = url
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.currentFragment!!.webFragment!!
        // The engine runs the app's clients for every load from here on (Robolectric's WebView
        // only records the load unless asked to).
        shadow(page).performSuccessfulPageLoadClientCallbacks()
        return page
    }

    private fun shadow(page: WebViewFragment): ShadowWebView = shadowOf(page.webView)

    /** Opens the address bar's edit box, types and taps its search button; the engine then loads the page. */
    private fun type(page: WebViewFragment, text: String) {
        val binding = page.binding!!
        binding.topSearchText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        binding.topSearchEdit.setText(text)
        binding.topSearch.performClick()
        // A real engine enters each loaded page in its back/forward list.
        shadow(page).pushEntryToHistory(shadow(page).lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun typingAWordSearchesWithTheChosenEngine() {
        MMKV.defaultMMKV().putString("SELECT_WEB_POS", "https://search.test/find?q=")
        val page = openPage("https://start.test/")
        type(page, "kotlin")
        assertEquals("https://search.test/find?q=kotlin", shadow(page).lastLoadedUrl)
    }

    @Test
    fun typingAHostOpensIt() {
        val page = openPage("https://start.test/")
        type(page, "example.org")
        assertEquals("https://example.org", shadow(page).lastLoadedUrl)
    }

    @Test
    fun aFinishedPageIsRecordedInHistoryOutsidePrivacyModeAndTheTabKeepsItsUrl() {
        val page = openPage("https://start.test/")
        type(page, "https://news.test/a")
        var rows = 0
        // The row is written on the IO dispatcher.
        for (i in 0 until 50) {
            rows = historyUrls().count { it == "https://news.test/a" }
            if (rows > 0) break
            Thread.sleep(100)
        }
        assertEquals(1, rows)
        val tab = page.webTab!!
        assertEquals("https://news.test/a", tab.url)
        assertEquals("https://news.test/a", WebRoomDatabase.instance.webTabDao().getByTag(tab.tag)!!.url)
        // A privacy-mode page is not recorded.
        activity.viewModel!!.tabMode = app.model.PrivacyModeState
        type(page, "https://secret.test/")
        Thread.sleep(500)
        assertEquals(listOf("https://news.test/a"), historyUrls())
    }

    @Test
    fun backReturnsToThePreviousPage() {
        val page = openPage("https://start.test/")
        type(page, "https://one.test/")
        type(page, "https://two.test/")
        assertEquals("https://two.test/", page.webView.url)
        page.binding!!.goBack.performClick()
        assertEquals("https://one.test/", page.webView.url)
        assertTrue(shadow(page).goBackInvocations == 1)
    }

    private fun historyUrls(): List<String> {
        val cursor = WebRoomDatabase.instance.openHelper.readableDatabase.query("SELECT url FROM history")
        return cursor.use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
    }
}
