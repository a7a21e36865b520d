package com.qualenor.browser

import ApiServer
import android.os.Looper
import android.view.ViewGroup
import com.qualenor.browser.db.WebRoomDatabase
import com.qualenor.browser.dialog.AdDialog
import com.qualenor.browser.home.launch
import com.qualenor.browser.ui.MainActivity
import com.qualenor.browser.ui.SplashActivity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's own ads (splash, dialog) from its server, from the launcher's start: their click, the cache, and the reports' queue. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private lateinit var server: ApiServer
    /**
     * defaultMMKV() is fetched on every access rather than held in a field.
     */
    private val kv get() = MMKV.defaultMMKV()

    @Before
    fun startServer() {
        server = ApiServer.shared()
        // The stand-in serves the whole run: what earlier tests posted to it goes.
        server.points.clear()
        // Clears the ads kept in memory, so each test fetches them as a fresh start does.
        newProcess()
        // Marks the consent as given, so starts go past the privacy dialog to the ads.
        kv.putBoolean("IS_FIRST_OPEN", false)
    }

    @After
    fun stopServer() {
        server.stop()
        // The tab database lives as long as the process: the tabs MainActivity opened go with the test.
        val tabs = WebRoomDatabase.instance.webTabDao()
        // Deletes every tab, grouped by tag.
        tabs.getAll().forEach { tabs.deleteAll(it.tag) }
    }

    /**
     * The ad dialog is a view added to the window's decor, so only the decor's direct children are
     * searched, not Dialog windows.
     */
    private fun adDialog(main: MainActivity) =
        (main.window.decorView as ViewGroup).let { decor -> (0 until decor.childCount).map { decor.getChildAt(it) } }
            .filterIsInstance<AdDialog>().firstOrNull()

    @Test
    fun dialogAdIsShownOnceInThreeDays() {
        // The upgrade notice for the served version was seen today, so the start goes on to the ad.
        kv.putLong("UPD_DIALOG_SHOW_TIME103", System.currentTimeMillis())
        val main = launch() as MainActivity
        val dialog = waitFor { adDialog(main) }
        val picture = waitFor { (dialog.findViewById<ViewGroup>(R.id.imgAd)).getChildAt(0) }
        assertNotNull(picture)
        val shownAt = kv.getLong("AD_DIALOG_SHOW_TIME", 0)
        // A show time less than 60,000 ms (one minute) old shows this start recorded it.
        assertTrue(System.currentTimeMillis() - shownAt < 60_000)
        dialog.dismiss()

        // A later start the same day: the version answer comes, the ad doesn't.
        val again = launch() as MainActivity
        // Waits until the main screen's tab setup has run, so the start has passed the point where
        // the ad would appear.
        waitFor { again.viewModel?.tabEvent?.value }
        // About 1 s more of looper time (100 × 10 ms) gives a late ad the chance to appear before
        // its absence is asserted.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertNull(adDialog(again))

        // Three days on, it shows again.
        kv.putLong("AD_DIALOG_SHOW_TIME", System.currentTimeMillis() - 259_200_000)
        val later = launch() as MainActivity
        // This waitFor throws after about 10 s, so the test fails if the ad does not return.
        waitFor { adDialog(later) }
    }

    @Test
    fun splashAdClickOpensItsLinkAndGoesOn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val ad = waitFor { splash.binding.adContainer.getChildAt(0) }
        ad.performClick()
        // Robolectric hands out the most recent start first: the browser opens, then the ad's link in it.
        val started = generateSequence { shadowOf(splash).nextStartedActivity }.toList().reversed()
        assertTrue(started.all { it.component!!.className == MainActivity::class.java.name })
        assertEquals(null, started[0].getStringExtra("url"))
        assertTrue(started[1].getStringExtra("url") in listOf("https://example.com/splash-one", "https://example.com/splash-two"))
        // Exactly two starts: the browser and the link; any other start fails the test.
        assertEquals(2, started.size)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withServerDownTheCachedSplashAdsAreUsed() {
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor { first.binding.adContainer.getChildAt(0) }

        // A new process (no ads in memory) with the server down: an ad is still picked, from the
        // saved list (its picture shows from the image cache if it was loaded before).
        newProcess()
        // The picked id is emptied, so the wait below sees only a pick made by this start.
        kv.putString("AD_DIALOG_SHOW_ID1", "")
        server.stop()
        // This start runs with the server stopped, so the ads can come only from the saved list.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val picked = waitFor { kv.getString("AD_DIALOG_SHOW_ID1", "")?.takeIf { it.isNotEmpty() } }
        assertTrue(picked in listOf("101", "102"))
    }

    @Test
    fun failedReportIsQueuedAndResentAtTheNextStart() {
        // The report's cipher values are native and hidden, so every send fails before its request.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Queued reports are stored as strings; an entry holding "launch" in quotes is a launch
        // report.
        val queued = waitFor { kv.decodeStringSet("MMKV_REPORT_MANAGER", null)?.takeIf { q -> q.any { "\"launch\"" in it } } }

        // The next start reads the queue and sends it again; that send fails too, so nothing is lost,
        // and this start's own launch report joins the queue.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Two launch reports are queued: one from the first start and one from this start.
        val after = waitFor { kv.decodeStringSet("MMKV_REPORT_MANAGER", null)?.takeIf { q -> q.count { "\"launch\"" in it } == 2 } }
        assertTrue(after.containsAll(queued))
        // points was emptied in @Before, so an empty list means no report reached the server.
        assertTrue(server.points.isEmpty())
    }
}
