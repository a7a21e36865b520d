package com.qualenor.browser.ui

import ApiServer
import android.os.Looper
import android.view.View
import com.qualenor.browser.home.clearSavedData
import com.qualenor.browser.home.openPage
import com.qualenor.browser.home.pointAt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The page-load progress bar: shown while the page loads, faded out and reset once it has loaded. */
@RunWith(RobolectricTestRunner::class)
class PageProgressTest {
    @After
    fun emptyTheDatabase() = clearSavedData()

    @Test
    fun theBarHidesAndResetsOnceThePageHasLoaded() {
        pointAt(ApiServer.shared())
        val page = openPage("https://start.test/")
        // The engine reports the next load's progress to the page's chrome client.
        val chrome = shadowOf(page.webView).webChromeClient
        val bar = page.binding!!.progress

        // The chrome client is called directly to act as the engine reporting progress.
        chrome.onProgressChanged(page.webView, 40)
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals(40f, bar.currentProgress)

        chrome.onProgressChanged(page.webView, 100)
        // One second of main-looper time lets the fade-out that follows 100 finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, bar.visibility)
        assertEquals(0f, bar.currentProgress)
        // After the fade, the alpha is back to 1 and the state to 0, so the next load starts with
        // the bar fully visible.
        assertEquals(1f, bar.alpha)
        assertEquals(0, bar.currentState)
    }
}
