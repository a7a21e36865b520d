/*
 * Drives the bookmark, history and offline-page screens from start to finish. Each test opens a
 * page through the launched app with openPage and acts through the page's icon or menu. It then
 * builds the HistoryActivity that the last tap started and checks that tab's list against rows in
 * the shared Room database. Each test first points the app at the shared ApiServer and empties the
 * tables, then empties them again afterwards, so database checks never see another test's rows.
 * Waiting is done by pumping the main looper (waitFor, idle), and every tap goes through tap,
 * which sleeps before clicking.
 */
package com.qualenor.browser.history

import ApiServer
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppState
import com.qualenor.browser.R
import com.qualenor.browser.db.WebRoomDatabase
import com.qualenor.browser.home.clearSavedData
import com.qualenor.browser.home.idle
import com.qualenor.browser.home.layOut
import com.qualenor.browser.home.openPage
import com.qualenor.browser.home.pointAt
import com.qualenor.browser.home.shownWith
import com.qualenor.browser.home.tap
import com.qualenor.browser.home.tapTool
import com.qualenor.browser.home.typeAddress
import com.qualenor.browser.ui.MainActivity
import com.qualenor.browser.ui.WebViewFragment
import com.qualenor.browser.ui.history.HistoryActivity
import com.qualenor.browser.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Bookmarks, history and offline pages, from a page opened after the app's start, through its icon and menus. */
@RunWith(RobolectricTestRunner::class)
class HistoryScreensTest {
    /**
     * Read directly, through DAO lookups and raw SQL, to wait until a tap's write has landed
     * before the screens are checked.
     */
    private val db = WebRoomDatabase.instance

    @Before
    fun start() {
        // Set before the tables are cleared, so every request the app makes from its first screen
        // on goes to the shared server.
        pointAt(ApiServer.shared())
        clearSavedData()
    }

    @After
    fun emptyTheDatabase() = clearSavedData()

    /** The screen the page's last tap started (HistoryActivity, with its tab). */
    private fun opened(from: Activity): HistoryActivity {
        // Polls until the activity has recorded a started intent, failing after waitFor's limit.
        // The class check makes a tap that started some other screen fail here rather than later.
        val intent = waitFor { shadowOf(from).nextStartedActivity }
        assertEquals(HistoryActivity::class.java.name, intent.component!!.className)
        // Built from the started intent, so HistoryActivity reads the same extras, such as its tab
        // index, as it would on a device; idle(5) lets its fragments load their rows.
        return Robolectric.buildActivity(HistoryActivity::class.java, intent).setup().get().also { idle(5) }
    }

    /** The list of the tab at [index], once it shows at least [rows] rows. */
    private fun list(activity: HistoryActivity, index: Int, rows: Int): RecyclerView {
        // The tests use index 0 for bookmarks, 1 for history and 2 for offline pages.
        val page = activity.fragmentList[index]
        // Keeps polling until the fragment has a view and its adapter reports at least [rows]
        // items. For example, rows = 3 passes only once all three visited pages are loaded.
        waitFor { page.view?.findViewById<RecyclerView>(R.id.list)?.takeIf { (it.adapter?.itemCount ?: 0) >= rows } }
        // layOut gives the list a size so that RecyclerView creates child views; without it
        // childCount stays zero and texts() returns nothing.
        return page.requireView().findViewById<RecyclerView>(R.id.list).also { layOut(it) }
    }

    /**
     * Reads only the laid-out children, not the adapter, so rows below the 1920-pixel layout
     * height are not included.
     */
    private fun texts(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

    /**
     * Polls for a view with [id] anywhere under the window, for dialogs that are added after a
     * tap.
     */
    private fun shown(activity: Activity, id: Int): View = waitFor { activity.window.decorView.findViewById<View>(id) }

    private fun menu(page: WebViewFragment): View {
        // The menu shows over the window, so the decor view is returned for tapTool to search for
        // the tool lists.
        tap(page.binding!!.menuBtn)
        idle(2)
        return page.requireActivity().window.decorView
    }

    @Test
    fun bookmarkedPageShowsInBookmarksTabAndOpensInATab() {
        // openPage launches the app, sends the URL from the home search box and completes the
        // load.
        val page = openPage("https://mark.test/news")
        val main = page.requireActivity()
        tap(page.binding!!.addBookMark)
        // Confirms the add-bookmark dialog.
        tap(shown(main, R.id.sure))
        // Waits until the DAO finds the saved row, so that the icon's second tap sees the page as
        // bookmarked.
        waitFor { db.bookmarkDao().getByUrl("https://mark.test/news") }

        // On a bookmarked page the same icon opens the bookmarks tab.
        tap(page.binding!!.addBookMark)
        val activity = opened(main)
        val list = list(activity, 0, 1)
        assertEquals("https://mark.test/news", texts(list, R.id.url).first())
        // Tapping a row starts MainActivity with the row's URL as the url extra and finishes the
        // history screen.
        tap(list.getChildAt(0))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals("https://mark.test/news", started.getStringExtra("url"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun visitedPagesShowInHistoryNewestFirstAndDeletingRemovesOnlyTheSelected() {
        val page = openPage("https://h1.test/")
        // typeAddress pushes each load into the WebView's history, so three visits should leave
        // three history rows.
        typeAddress(page, "https://h2.test/")
        typeAddress(page, "https://h3.test/")
        // Waits for the last visit's row; a count of 1 means the h3 row exists.
        waitFor { db.query("SELECT url FROM history WHERE url = 'https://h3.test/'", null).use { it.count }.takeIf { it == 1 } }
        // The page menu's history card.
        tapTool(menu(page), AppState.pageId2)
        val activity = opened(page.requireActivity())
        // Newest first: h3 was visited last, so it is row 0 and h1 is row 2.
        var list = list(activity, 1, 3)
        assertEquals(listOf("https://h3.test/", "https://h2.test/", "https://h1.test/"), texts(list, R.id.url).take(3))

        // Edit, tick the first two rows, delete and confirm.
        tap(activity.binding.rightButton)
        // Fetched again after the edit tap, so the children tapped below are the ones currently
        // laid out.
        list = list(activity, 1, 3)
        // Ticks rows 0 and 1, which are h3 and h2.
        tap(list.getChildAt(0))
        tap(list.getChildAt(1))
        tap(activity.fragmentList[1].requireView().findViewById(R.id.delete))
        tap(shown(activity, R.id.delectSure))
        // Three rows minus the two ticked leaves exactly one, so the wait ends when the count
        // reaches 1.
        waitFor { db.query("SELECT url FROM history", null).use { it.count }.takeIf { it == 1 } }
        val left = db.query("SELECT url FROM history", null).use { it.moveToFirst(); it.getString(0) }
        // h1 was row 2 and unticked, so it is the only one kept.
        assertEquals("https://h1.test/", left)
        assertEquals(listOf("https://h1.test/"), texts(list(activity, 1, 1), R.id.url))
    }

    @Test
    fun savedOfflinePageListsWithItsFileAndOpensIt() {
        val page = openPage("https://saved.test/article")
        val main = page.requireActivity()
        // The page menu's tools card, then the tools popup's save-page item.
        tapTool(menu(page), AppState.m_Pop_PROTECT)
        tapTool(main.window.decorView, AppState.m_Page_SAVE_String)
        // The popup's name box (the page's address bar has a view of the same id).
        val popup = shownWith(main, R.id.save)
        // The typed name becomes the saved file's name, checked below as article.mht.
        popup.findViewById<EditText>(R.id.topSearch).setText("article")
        tap(popup.findViewById(R.id.save))
        // Bound as a query argument; the wait ends once the offline row for this URL exists.
        waitFor { db.query("SELECT * FROM offline WHERE url = ?", arrayOf("https://saved.test/article")).use { it.count }.takeIf { it == 1 } }

        tapTool(menu(page), AppState.m_Pop_PROTECT)
        // This tools item opens HistoryActivity, whose offline list is read at index 2.
        tapTool(main.window.decorView, AppState.m_Pop_BROWSER)
        val activity = opened(main)
        val list = list(activity, 2, 1)
        assertEquals("article", texts(list, R.id.title).first())
        tap(list.getChildAt(0))
        val opened = shadowOf(activity).nextStartedActivity.getStringExtra("url")!!
        // The url must be a file URL ending in the typed name plus .mht; the first argument shows
        // the actual URL if the check fails.
        assertTrue(opened, opened.startsWith("file:///") && opened.endsWith("/article.mht"))
    }
}
