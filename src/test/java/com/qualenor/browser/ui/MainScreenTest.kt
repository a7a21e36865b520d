/*
 * Checks that a browsable web link from the system is resolved by the package manager to the
 * splash activity and, once launched, leaves the main screen with exactly one normal tab that
 * loads that address. The shared API server is pointed at as each test instance is built, and
 * saved data is cleared after each test.
 */
package com.qualenor.browser.ui

import ApiServer
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import com.qualenor.browser.home.clearSavedData
import com.qualenor.browser.home.idle
import com.qualenor.browser.home.launch
import com.qualenor.browser.home.pointAt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen as the launcher and the system start it. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * JUnit builds a new instance for each test, so this pointing runs before every test.
     */
    private val server = ApiServer.shared().also { pointAt(it) }

    @After
    fun emptyTheDatabase() = clearSavedData()

    @Test
    fun aWebLinkFromTheSystemOpensOnceInATab() {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/page")).addCategory(Intent.CATEGORY_BROWSABLE)
        // The system hands the link to the activity whose filter takes it.
        val target = app.packageManager.queryIntentActivities(link, 0).single().activityInfo
        assertEquals(SplashActivity::class.java.name, target.name)
        // Naming the resolved component makes the intent explicit for that activity.
        link.component = ComponentName(app, target.name)

        val main = launch(link) as MainActivity
        idle(20)
        // Comparing with a one-element list proves the link opened once, not twice.
        assertEquals(listOf("https://example.com/page"), main.viewModel!!.getNormalTabs().map { it.url })
        val page = main.currentFragment!!.webFragment!!
        // The shadow's last loaded URL shows the web view itself was asked to load the link.
        assertEquals("https://example.com/page", shadowOf(page.webView).lastLoadedUrl)
    }
}
