/*
 * Exercises MainActivity's home page and bottom navigation after a full launch through the splash.
 * It covers switching tabs, the cards popup, recommended cards, typed suggestions, access codes
 * and the choice of engine. Each test starts from startHome and acts on the current
 * WebHomeFragment or BottomTabFragment. It waits with idle so that server requests and looper work
 * finish, then checks views, a started intent or the url argument given to the tab's new web
 * fragment. pointAt runs before each test and clearSavedData after, so the database and app-wide
 * view models start empty.
 */
package com.qualenor.browser.home

import ApiServer
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.browser.handlers.DownloadFragment
import app.home.ui.WebHomeFragment
import app.model.SearchBean
import com.qualenor.browser.R
import com.qualenor.browser.ui.BottomTabFragment
import com.qualenor.browser.ui.history.HistoryActivity
import com.qualenor.browser.ui.view.HomeBrowserView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The home page and the bottom navigation, through MainActivity as the user opens it, with the app
 * pointed at the API server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HomePageTest {
    // The stand-in is shared by every test class (the app's API client keeps the first address)
    private val server = ApiServer.shared()

    /**
     * Empties the database and app-wide view models, so saved tabs and sites do not carry into the
     * next test.
     */
    @After
    fun clearDatabase() = clearSavedData()

    /**
     * Sets the API and suggestion URLs to the shared server before the app is launched.
     */
    @Before
    fun pointAtStandIn() = pointAt(server)

    /**
     * Reads the name label of each direct child of the bar, in bar order.
     */
    private fun tabNames(tab: BottomTabFragment): List<String> {
        val bar = tab.binding!!.llHome
        return (0 until bar.childCount).map { bar.getChildAt(it).findViewById<TextView>(R.id.tabName).text.toString() }
    }

    @Test
    fun navigationBarShowsItsTabsAndATapSwitchesThePage() {
        val tab = startHome()
        // Six tabs in bar order; index 3, used below, is Downloads.
        assertEquals(listOf("Home", "Bookmarks", "Tools", "Downloads", "Sites", "Cards"), tabNames(tab))
        assertTrue(tab.currentFragment is WebHomeFragment)

        // The child at index 3 is the Downloads tab.
        tab.binding!!.llHome.getChildAt(3).performClick()
        idle(5)
        assertTrue(tab.currentFragment is DownloadFragment)
        assertTrue(tab.currentFragment!!.isVisible)
        // The tapped entry is marked selected at the same index 3 in the view model's list.
        assertTrue(tab.webRecommdViewModel.navigationList.value!![3].is_select == true)

        tab.binding!!.llHome.getChildAt(0).performClick()
        idle(5)
        assertTrue(tab.currentFragment is WebHomeFragment)
        assertTrue(tab.currentFragment!!.isVisible)
    }

    @Test
    fun toolCardOpensItsPage() {
        val tab = startHome()
        clickText(tab.binding!!.llHome, "Cards")
        idle(5)
        // Cards opens a popup rather than a page, so the list is taken from the latest popup
        // window.
        val cards = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
            .contentView.findViewById<RecyclerView>(R.id.recyclerView)
        // texts counts every visible, non-blank label in the laid-out list, so 10 is the total
        // number of labels shown.
        assertEquals(10, texts(cards).size)
        clickText(cards, "History")
        idle(5)
        val page = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(HistoryActivity::class.java.name, page.component!!.className)
        // index 1 asks HistoryActivity for its history tab.
        assertEquals(1, page.getIntExtra("index", -1))
    }

    @Test
    fun recommendedCardOpensInTheTab() {
        val tab = startHome()
        val content = (tab.currentFragment as WebHomeFragment).binding!!.content
        // Laid out first so the card views exist for the label search.
        layOut(content)
        assertTrue(viewWithText(content, "News") != null)
        // The cards replace what the content held; the banner and the favourites button stay on screen
        val home = (tab.currentFragment as WebHomeFragment).binding!!
        // getGlobalVisibleRect returns true only if part of the view is on screen, so each view
        // must be shown and not clipped away.
        for (view in listOf(home.imgAd, home.collectLy)) assertTrue(view.isShown && view.getGlobalVisibleRect(android.graphics.Rect()))
        clickText(content, "Example News")
        idle(5)
        // The card's URL goes to the tab's new web fragment as its url argument.
        assertEquals("https://example.com/news", tab.newWebFragment!!.arguments!!.getString("url"))
    }

    @Test
    fun typedWordShowsTheStandInsSuggestions() {
        val home = startHome().currentFragment as WebHomeFragment
        home.binding!!.searchEdit.setText("wea")
        // Setting the text fires the box's watcher, and idle lets the suggestion request to the
        // /su?wd= address set by pointAt finish.
        idle()
        val list = home.binding!!.searchList
        assertEquals(View.VISIBLE, list.visibility)
        val shown = (list.adapter as app.adapter.BaseAdapter).items.map { (it as SearchBean).title }
        // The titles appear in the order the server returned them for "wea".
        assertEquals(listOf("weather", "weather today", "weather tomorrow"), shown)
    }

    @Test
    fun browserModeHomeViewSuggestsAndSearches() {
        // Display mode 2 (browser) shows the home page's own search view (HomeBrowserView)
        com.tencent.mmkv.MMKV.defaultMMKV().putInt("MODEL_DATA", 2)
        val tab = startHome()
        val view = (tab.currentFragment as WebHomeFragment).binding!!.homeBrowser
        // MODEL_DATA 2 makes the home page show HomeBrowserView.
        assertEquals(View.VISIBLE, view.visibility)
        val search = HomeBrowserView.getBinding(view)
        search.searchEdit.setText("web")
        idle()
        assertEquals(View.VISIBLE, search.searchList.visibility)
        // "web" yields a single suggestion in the browser-mode list.
        assertEquals(listOf("web browser"), HomeBrowserView.getAdapter(view).items.map { (it as SearchBean).title })

        search.searchEdit.setText("cats")
        search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle(10)
        assertEquals("https://www.baidu.com/s?wd=cats", tab.newWebFragment!!.arguments!!.getString("url"))
    }

    @Test
    fun typedAccessCodeIsVerifiedAndItsChannelBound() {
        val home = startHome().currentFragment as WebHomeFragment
        // Codes count only while the channel is unattributed, as the device attribution leaves it when
        // the server has none for the device (the host can't run that request: its address is native).
        com.tencent.mmkv.MMKV.defaultMMKV().putString("CHANNEL_ID", "emE1ancAAAAAAAAAAAAAAI4JAO2X")
        // The digits are wrapped in #$ and $#, with the $ signs escaped in the Kotlin string; 1234
        // becomes data=local-1234 in the link checked below.
        home.binding!!.searchEdit.setText("#\$1234\$#")
        idle()
        val bind = shadowOf(home.requireActivity()).nextStartedActivity
        // The code is not searched; the home page starts a bindChannel link whose data is the code
        // with a local- prefix.
        assertEquals("rocketbrowser://aa?type=bindChannel&data=local-1234", bind.data.toString())
    }

    @Test
    fun pickedEngineMakesTheSearchUrl() {
        val tab = startHome()
        val home = tab.currentFragment as WebHomeFragment
        home.binding!!.webSelect.performClick()
        // idle(20) lets the engine list popup appear and fill.
        idle(20)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        // Laid out so the engine rows exist before a row is found by its label.
        clickText(popup.contentView.findViewById<RecyclerView>(R.id.searchWebList).also { layOut(it) }, "DuckDuckGo")
        idle(5)

        home.binding!!.searchEdit.setText("cats")
        home.binding!!.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle(10)
        // After the engine is picked, the same search builds that engine's query URL with q=.
        assertEquals("https://duckduckgo.com/?q=cats", tab.newWebFragment!!.arguments!!.getString("url"))
    }
}
