package com.qualenor.browser.history

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.model.HistoryBean
import com.qualenor.browser.R
import com.qualenor.browser.db.WebRoomDatabase
import com.qualenor.browser.ui.MainActivity
import com.qualenor.browser.ui.SavePagePopupView
import com.qualenor.browser.ui.TabViewModel
import com.qualenor.browser.ui.WebViewFragment
import com.qualenor.browser.ui.history.HistoryActivity
import com.qualenor.browser.vm.RecommendViewModel
import com.qualenor.browser.vm.WebScanSearchViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Hosts one page (WebViewFragment) the way a tab does, with the app's theme. */
class PageHost : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Browser)
        super.onCreate(savedInstanceState)
    }
}

/** Lets the main looper and the IO dispatcher run until [done] holds (at most 10 s). */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Opens [url] in a page fragment, as a tab shows it. */
fun openPage(url: String): WebViewFragment {
    val host = Robolectric.buildActivity(PageHost::class.java).setup().get()
    val page = WebViewFragment(TabViewModel(), TabViewModel(), RecommendViewModel(), null, WebScanSearchViewModel(), null)
    page.arguments = Bundle().apply { putString("url", url) }
    host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
    shadowOf(Looper.getMainLooper()).idle()
    // The renderer's part: the load puts the page into the WebView's history.
    shadowOf(page.webView()).pushEntryToHistory(url)
    return page
}

@RunWith(RobolectricTestRunner::class)
class HistoryScreensTest {
    private val db = WebRoomDatabase.instance

    private fun open(index: Int): HistoryActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), HistoryActivity::class.java).putExtra("index", index)
        val activity = Robolectric.buildActivity(HistoryActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The list of the page at [index], once the fragment has shown its rows. */
    private fun list(activity: HistoryActivity, index: Int, rows: Int): RecyclerView {
        val page = activity.fragmentList[index]
        waitFor { (page.view?.findViewById<RecyclerView>(R.id.list)?.adapter?.itemCount ?: 0) >= rows }
        val list = page.requireView().findViewById<RecyclerView>(R.id.list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    private fun texts(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.TextView>(id).text.toString() }

    private fun popupView(activity: android.app.Activity, id: Int): View? = activity.window.decorView.findViewById(id)

    @Test
    fun bookmarkedPageShowsInBookmarksTabAndOpensInATab() {
        val page = openPage("https://mark.test/news")
        page.binding!!.addBookMark.performClick()
        waitFor { popupView(page.requireActivity(), R.id.sure) != null }
        popupView(page.requireActivity(), R.id.sure)!!.performClick()
        waitFor { db.bookmarkDao().getByUrl("https://mark.test/news") != null }

        // On a bookmarked page the same icon opens the bookmarks tab.
        page.binding!!.addBookMark.performClick()
        var shown: Intent? = null
        waitFor { shadowOf(page.requireActivity()).nextStartedActivity?.also { shown = it } != null }
        assertEquals(HistoryActivity::class.java.name, shown!!.component!!.className)
        val activity = open(shown!!.getIntExtra("index", -1))
        val list = list(activity, 0, 1)
        assertEquals("https://mark.test/news", texts(list, R.id.url).first())
        list.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals("https://mark.test/news", started.getStringExtra("url"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun visitedPagesShowInHistoryNewestFirstAndDeletingRemovesOnlyTheSelected() {
        val dao = db.historyDao()
        dao.insert(HistoryBean(0, 1, "https://h1.test/", "https://h1.test/", "H1", "", false, 0, 1000))
        dao.insert(HistoryBean(0, 2, "https://h2.test/", "https://h2.test/", "H2", "", false, 0, 3000))
        dao.insert(HistoryBean(0, 3, "https://h3.test/", "https://h3.test/", "H3", "", false, 0, 2000))
        val activity = open(1)
        var list = list(activity, 1, 3)
        assertEquals(listOf("https://h2.test/", "https://h3.test/", "https://h1.test/"), texts(list, R.id.url).take(3))

        // Edit, tick the first two rows, delete and confirm.
        activity.binding.rightButton.performClick()
        list = list(activity, 1, 3)
        list.getChildAt(0).performClick()
        list.getChildAt(1).performClick()
        val page = activity.fragmentList[1].requireView()
        page.findViewById<View>(R.id.delete).performClick()
        waitFor { popupView(activity, R.id.delectSure) != null }
        popupView(activity, R.id.delectSure)!!.performClick()
        waitFor {
            db.query("SELECT url FROM history WHERE url LIKE 'https://h_.test/'", null).use { it.count } == 1
        }
        val left = db.query("SELECT url FROM history WHERE url LIKE 'https://h_.test/'", null).use { it.moveToFirst(); it.getString(0) }
        assertEquals("https://h1.test/", left)
        list = list(activity, 1, 1)
        assertEquals(listOf("https://h1.test/"), texts(list, R.id.url).filter { it.startsWith("https://h") })
    }

    @Test
    fun savedOfflinePageListsWithItsFileAndOpensIt() {
        val page = openPage("https://saved.test/article")
        val popup = SavePagePopupView(page, page.requireActivity())
        popup.show()
        shadowOf(Looper.getMainLooper()).idle()
        popup.findViewById<EditText>(R.id.topSearch).setText("article")
        popup.findViewById<View>(R.id.save).performClick()
        waitFor { db.query("SELECT * FROM offline WHERE url = ?", arrayOf("https://saved.test/article")).use { it.count } == 1 }

        val activity = open(2)
        val list = list(activity, 2, 1)
        assertEquals("article", texts(list, R.id.title).first())
        list.getChildAt(0).performClick()
        val opened = shadowOf(activity).nextStartedActivity.getStringExtra("url")!!
        assertTrue(opened, opened.startsWith("file:///") && opened.endsWith("/article.mht"))
    }
}
