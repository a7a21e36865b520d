package com.qualenor.browser.ui

import ApiServer
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.ImageView
import app.model.PrivacyModeState
import com.qualenor.browser.R
import com.qualenor.browser.db.WebRoomDatabase
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess

/**
 * The browser's tabs in MainActivity, opened by intents and handled by clicks on its views. The
 * requests the screen makes at start go to the API server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TabsTest {
    companion object {
        private val server = ApiServer.shared()
    }

    private val u1 = server.base + "/page/one"
    private val u2 = server.base + "/page/two"
    private val u3 = server.base + "/page/three"

    @Before
    fun pointAtStandIn() {
        forgetStoredTabs()
        // The tab view models are app-wide: earlier tests' screens still feed them.
        com.qualenor.browser.utils.ViewModelStoreProvider().clear()
    }

    /** web_db outlives a test (and this class): no test sees another's tabs. */
    @After
    fun forgetStoredTabs() {
        WebRoomDatabase.instance.openHelper.writableDatabase.execSQL("DELETE FROM webTabs")
    }

    /** Lets the timers (real time) and the main looper with its animations (fake time) run. */
    private fun settle(ms: Long = 2000) {
        repeat((ms / 25).toInt()) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
        }
    }

    private fun start(intent: Intent = Intent()) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { settle() }

    private fun storedUrls() = WebRoomDatabase.instance.webTabDao().getAll().map { it.url }

    private fun MainActivity.urls() = viewModel!!.getCurrentTabs().map { it.url }

    @Test
    fun openTwoUrlsCloseOneAndUndoThenCloseAll() {
        val controller = start(Intent().putExtra("url", u1))
        val activity = controller.get()
        controller.newIntent(Intent().putExtra("url", u2))
        settle()
        assertEquals(listOf(u1, u2), activity.urls())
        assertEquals(listOf(u1, u2), storedUrls())

        // The tab list (the home screen's tab entry opens it) shows a card per tab.
        activity.showBookMark()
        settle()
        val list = activity.binding.tabListRecycler
        assertEquals(View.VISIBLE, activity.binding.tabListContent.visibility)
        assertEquals(2, list.childCount)
        // The current tab's card shows the snapshot taken as the list opened.
        assertNotNull(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.webBitmap).drawable)

        // A tap on a card switches to its tab, which comes back in place of the list.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        assertEquals(u1, activity.viewModel!!.getCurrentTab()!!.url)
        assertEquals(View.VISIBLE, activity.binding.mainContent.visibility)
        assertEquals(View.GONE, activity.binding.tabListContent.visibility)
        activity.showBookMark()
        settle()

        // The first card's close button closes u1; the undo bar brings it back.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tabClose).performClick()
        settle(300)
        assertEquals(listOf(u2), activity.urls())
        assertEquals(listOf(u2), storedUrls())
        assertEquals(View.VISIBLE, activity.binding.toastLayout.visibility)
        activity.binding.toastLayout.performClick()
        settle(300)
        assertEquals(listOf(u2, u1), activity.urls())
        assertEquals(setOf(u1, u2), storedUrls().toSet())
        assertEquals(View.GONE, activity.binding.toastLayout.visibility)

        // Close all: the delete button's first tap arms it, the second empties the list; once the
        // undo bar's three seconds are over, the stored tabs are gone too.
        activity.binding.deleteIcon.performClick()
        settle(300)
        activity.binding.deleteIcon.performClick()
        settle(300)
        assertEquals(0, activity.tabsAdapter.itemCount)
        assertEquals(View.VISIBLE, activity.binding.toastLayout.visibility)
        settle(4500)
        assertEquals(emptyList<String>(), activity.urls())
        assertEquals(emptyList<String>(), storedUrls())
        assertEquals(View.GONE, activity.binding.toastLayout.visibility)
        assertEquals(View.VISIBLE, activity.binding.emptyLayout.visibility)
    }

    @Test
    fun restartRestoresTheSavedTabs() {
        val first = start(Intent().putExtra("url", u1))
        first.newIntent(Intent().putExtra("url", u2))
        settle()
        first.pause().stop().destroy()

        val second = start()
        val activity = second.get()
        assertEquals(listOf(u1, u2), activity.urls())
        assertEquals(u2, activity.viewModel!!.getCurrentTab()!!.url)
        val shown = activity.supportFragmentManager.findFragmentByTag(activity.viewModel!!.getCurrentTab()!!.tag)
        assertTrue(shown is BottomTabFragment && shown.isAdded)
        // New tabs go on numbering after the restored ones.
        second.newIntent(Intent().putExtra("url", u3))
        assertEquals("tab_2", activity.viewModel!!.getCurrentTab()!!.tag)
    }

    @Test
    fun privacyTabsStayOutOfTheDatabase() {
        val controller = start(Intent().putExtra("url", u1))
        val activity = controller.get()
        activity.binding.privacy.performClick()
        settle(500)
        assertEquals(PrivacyModeState, activity.viewModel!!.tabMode)
        controller.newIntent(Intent().putExtra("url", u2))
        settle()
        assertEquals(listOf(u2), activity.urls())
        assertTrue(activity.viewModel!!.getPrivateTabs().single().isPrivacyMode)
        assertEquals(listOf(u1), storedUrls())

        // The list's add button opens a blank privacy tab, which is not stored either.
        activity.showBookMark()
        settle()
        activity.binding.addTab.performClick()
        settle()
        assertEquals(listOf(u2, "file:///android_asset/home.html"), activity.urls())
        assertEquals(View.VISIBLE, activity.binding.mainContent.visibility)
        assertEquals(listOf(u1), storedUrls())
    }

    @Test
    fun secondBackPressLeavesTheApp() {
        val activity = start().get()
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
