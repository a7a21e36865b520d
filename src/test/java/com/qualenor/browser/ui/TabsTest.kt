package com.qualenor.browser.ui

import ApiServer
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.ImageView
import com.qualenor.browser.R
import com.qualenor.browser.db.WebRoomDatabase
import com.qualenor.browser.home.clearSavedData
import com.qualenor.browser.home.clickText
import com.qualenor.browser.home.launch
import com.qualenor.browser.home.openPage
import com.qualenor.browser.home.pointAt
import com.qualenor.browser.home.search
import com.qualenor.browser.home.tap
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess

/** The browser's tabs in MainActivity, from the app's start, through the page's tab button and the tab list. */
@RunWith(RobolectricTestRunner::class)
class TabsTest {
    private val server = ApiServer.shared()
    private val u1 = server.base + "/page/one"
    private val u2 = server.base + "/page/two"

    @Before
    fun start() {
        pointAt(server)
        clearSavedData()
    }

    /** web_db outlives a test (and this class): no test sees another's tabs. */
    @After
    fun forgetStoredTabs() = clearSavedData()

    /** Lets the timers (real time) and the main looper with its animations (fake time) run. */
    private fun settle(ms: Long = 2000) {
        repeat((ms / 25).toInt()) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
        }
    }

    private fun storedUrls() = WebRoomDatabase.instance.webTabDao().getAll().map { it.url }

    private fun MainActivity.urls() = viewModel!!.getCurrentTabs().map { it.url }

    /** The page's tab button opens the tab list. */
    private fun tabList(page: WebViewFragment): MainActivity {
        tap(page.binding!!.pageCountLy)
        settle()
        return page.requireActivity() as MainActivity
    }

    /** The list's add button opens a blank tab, where [url] is typed in the home page's search. */
    private fun addTab(activity: MainActivity, url: String): WebViewFragment {
        tap(activity.binding.addTab)
        settle()
        return search(activity.currentFragment!!, url)
    }

    @Test
    fun openTwoPagesSwitchCloseOneAndUndoThenCloseAll() {
        val activity = tabList(openPage(u1))
        tabList(addTab(activity, u2))
        assertEquals(listOf(u1, u2), activity.urls())
        assertEquals(listOf(u1, u2), storedUrls())
        val list = activity.binding.tabListRecycler
        assertEquals(View.VISIBLE, activity.binding.tabListContent.visibility)
        assertEquals(2, list.childCount)
        // The current tab's card shows the snapshot taken as the list opened.
        assertNotNull(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.webBitmap).drawable)

        // A tap on a card switches to its tab, which comes back in place of the list.
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        settle()
        assertEquals(u1, activity.viewModel!!.getCurrentTab()!!.url)
        assertEquals(View.VISIBLE, activity.binding.mainContent.visibility)
        assertEquals(View.GONE, activity.binding.tabListContent.visibility)
        tabList(activity.currentFragment!!.webFragment!!)

        // The first card's close button closes u1; the undo bar brings it back.
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tabClose))
        settle(300)
        assertEquals(listOf(u2), activity.urls())
        assertEquals(listOf(u2), storedUrls())
        assertEquals(View.VISIBLE, activity.binding.toastLayout.visibility)
        tap(activity.binding.toastLayout)
        settle(300)
        assertEquals(listOf(u2, u1), activity.urls())
        assertEquals(setOf(u1, u2), storedUrls().toSet())
        assertEquals(View.GONE, activity.binding.toastLayout.visibility)

        // Close all: the delete button's first tap arms it, the second empties the list; once the
        // undo bar's three seconds are over, the stored tabs are gone too.
        tap(activity.binding.deleteIcon)
        settle(300)
        tap(activity.binding.deleteIcon)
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
        val first = tabList(openPage(u1))
        addTab(first, u2)
        // Two backs leave the app and end its process: the next start has fresh app-wide view models.
        first.onBackPressedDispatcher.onBackPressed()
        first.onBackPressedDispatcher.onBackPressed()
        com.qualenor.browser.utils.ViewModelStoreProvider().clear()

        val activity = launch() as MainActivity
        assertEquals(listOf(u1, u2), activity.urls())
        assertEquals(u2, activity.viewModel!!.getCurrentTab()!!.url)
        val shown = activity.supportFragmentManager.findFragmentByTag(activity.viewModel!!.getCurrentTab()!!.tag)
        assertTrue(shown is BottomTabFragment && shown.isAdded)
        // New tabs go on numbering after the restored ones.
        tap(activity.currentFragment!!.webFragment!!.binding!!.pageCountLy)
        settle()
        tap(activity.binding.addTab)
        settle()
        assertEquals("tab_2", activity.viewModel!!.getCurrentTab()!!.tag)
    }

    @Test
    fun privacyTabsStayOutOfTheDatabaseAndHistory() {
        val activity = launch() as MainActivity
        // The bottom bar's tab entry opens the tab list; its privacy switch, then its add button.
        clickText(activity.currentFragment!!.binding!!.llHome, "Bookmarks")
        settle()
        tap(activity.binding.privacy)
        settle(500)
        addTab(activity, u2)
        assertEquals(listOf(u2), activity.urls())
        assertTrue(activity.viewModel!!.getPrivateTabs().single().isPrivacyMode)
        Thread.sleep(500)
        assertFalse(u2 in storedUrls())
        val history = WebRoomDatabase.instance.query("SELECT url FROM history", null).use { it.count }
        assertEquals(0, history)
    }

    @Test
    fun secondBackPressLeavesTheApp() {
        val activity = launch() as MainActivity
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
