package com.qualenor.browser

import ApiServer
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import ads.DialogAdLoader
import ads.DialogAdManager
import ads.SplashAdManager
import app.popup.PrivacyPolicyDialogFragment
import com.qualenor.browser.ad.AdManagerHolder
import com.qualenor.browser.ui.MainActivity
import com.qualenor.browser.ui.SplashActivity
import com.tencent.mmkv.MMKV
import java.time.Duration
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

/** The user's start: SplashActivity, the consent on a first open, the splash ad, then MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.shared()
        // Each test starts with no ads kept in memory.
        newProcess()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun firstOpenShowsConsentAndAgreeReachesMainActivity() {
        // The server is stopped before the splash starts, so no ad can load.
        server.stop()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // single() fails unless the consent dialog is the only fragment.
        val dialog = splash.supportFragmentManager.fragments.single() as PrivacyPolicyDialogFragment
        // Nothing starts until the user answers the consent.
        assertNull(shadowOf(splash).nextStartedActivity)

        dialog.binding.tvConfirm.performClick()
        // The server is down: no splash ad, so the start goes straight on.
        val next = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        // Agreeing clears the first-open flag.
        assertFalse(MMKV.defaultMMKV().getBoolean("IS_FIRST_OPEN", true))
    }

    @Test
    fun disagreeingClosesTheAppAndAsksAgainNextTime() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = splash.supportFragmentManager.fragments.single() as PrivacyPolicyDialogFragment
        dialog.binding.tvCancel.performClick()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        // Cancelling leaves the flag set, so the next start shows the consent again.
        assertTrue(MMKV.defaultMMKV().getBoolean("IS_FIRST_OPEN", true))
    }

    @Test
    fun bindChannelLinkSetsAnUnattributedChannelOnlyAndOpensTheBrowser() {
        server.stop()
        val kv = MMKV.defaultMMKV()
        kv.putBoolean("IS_FIRST_OPEN", false)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("rocketbrowser://aa?type=bindChannel&data=chan42"))
        fun open(): Intent {
            // Each start gets its own copy of the link intent.
            val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(link)).setup().get()
            return waitFor { shadowOf(splash).nextStartedActivity }
        }
        // With this value stored, the link's channel is written over it.
        kv.putString("CHANNEL_ID", "emE1ancAAAAAAAAAAAAAAI4JAO2X")
        val next = open()
        assertEquals("chan42", kv.getString("CHANNEL_ID", ""))
        // The link itself is not a page to open; the browser is told it came from a link.
        assertNull(next.getStringExtra("url"))
        assertEquals("deep", next.getStringExtra("SOURCE"))

        // With "chanA" stored, the link leaves the channel unchanged.
        kv.putString("CHANNEL_ID", "chanA")
        open()
        assertEquals("chanA", kv.getString("CHANNEL_ID", ""))
    }

    @Test
    fun laterOpenSkipsConsentAndShowsSplashAdFromServerUntilSkipped() {
        MMKV.defaultMMKV().putBoolean("IS_FIRST_OPEN", false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(splash.supportFragmentManager.fragments.none { it is PrivacyPolicyDialogFragment })

        // The ad's picture arrives from the stand-in and the countdown starts.
        val ad = waitFor { splash.binding.adContainer.getChildAt(0) as ImageView? }
        assertTrue(MMKV.defaultMMKV().getString("AD_DIALOG_SHOW_ID1", "") in listOf("101", "102"))
        // The countdown starts at 10 seconds.
        assertEquals("10S", splash.binding.adJump.text.toString())
        assertTrue(ad.drawable != null)

        // Skip counts only from 7 seconds left.
        splash.binding.adJump.performClick()
        // A tap at 10 s left is ignored: nothing is started.
        assertNull(shadowOf(splash).nextStartedActivity)
        val labels = (1..3).map {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            splash.binding.adJump.text.toString()
        }
        // Each second of looper time takes one off the count; at 7 the label adds "Skip", and only
        // then does a tap go on.
        assertEquals(listOf("9S", "8S", "Skip 7S"), labels)
        splash.binding.adJump.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}

/** The ads fetched and preloaded live as long as the process; a test starts as a new process does, with none. */
fun newProcess() {
    AdManagerHolder.manager.splashAds.clear()
    AdManagerHolder.manager.dialogAds.clear()
    AdManagerHolder.manager.bannerAds.clear()
    // The data lists are cleared in place through their ArrayList type.
    listOf(SplashAdManager, DialogAdLoader, DialogAdManager).forEach { (it.data as ArrayList<*>).clear() }
}


/** Runs the main looper, letting background work (network, images) finish, until [value] gives non-null. */
fun <T> waitFor(value: () -> T?): T {
    repeat(1000) {
        // Idles before checking, so results already posted are counted on the first round.
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(10)
    }
    // 1,000 rounds × 10 ms of sleep is the 10 s named here, not counting idle time.
    throw AssertionError("not reached in 10 s")
}
