/*
 * Covers the site directory and saved sites along three routes. These are the Sites tab of the
 * bottom navigation (RecommendFragment), a home card's more button (WebScanActivity), and the
 * favourites button (AlvoTroActivity or a popup). Each test launches with startHome, drives the
 * screen with clickText and tap, then checks the labels texts() collects and the url argument the
 * tab's new web fragment receives. Filtering on the "Example" prefix keeps just the site names
 * under test and drops other labels in the rows. clearSavedData removes saved sites after every
 * test, so the popup test saves its own site again.
 */
package com.qualenor.browser.home

import ApiServer
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import app.home.ui.WebHomeFragment
import com.qualenor.browser.R
import com.qualenor.browser.ui.alvotro.AlvoTroActivity
import com.qualenor.browser.ui.home.BaseCard
import com.qualenor.browser.ui.webscan.WebScanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import web.recommend.RecommendFragment

/**
 * The site directory (the "Sites" tab of the bottom navigation) and the saved sites, as the user
 * reaches them from MainActivity, with the app pointed at the API server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SiteDirectoryTest {
    // The stand-in is shared by every test class (the app's API client keeps the first address)
    private val server = ApiServer.shared()

    /**
     * Removes saved sites, so the empty-state checks in the next test hold.
     */
    @After
    fun clearDatabase() = clearSavedData()

    /**
     * Points the app at the shared server before launch, so the directory loads its categories and
     * sites from there.
     */
    @Before
    fun pointAtStandIn() = pointAt(server)

    @Test
    fun directoryListsTheSitesAndTheFilterNarrowsThem() {
        val tab = startHome()
        clickText(tab.binding!!.llHome, "Sites")
        idle(5)
        // The Sites tab swaps the tab's current fragment for RecommendFragment.
        val directory = tab.currentFragment as RecommendFragment
        val page = directory.binding!!
        // The two categories, in list order.
        assertEquals(listOf("News", "Video"), texts(page.tabList))
        // The first category's sites, shown before any category is tapped.
        assertEquals(listOf("Example News", "Example Weather"), texts(page.webList).filter { it.startsWith("Example") })
        // A tapped category is the only one in bold.
        clickText(page.tabList, "Video")
        idle(5)
        // Laid out again after the tap, so the children reflect the new selection.
        layOut(page.tabList)
        val styles = (0 until page.tabList.childCount).map { page.tabList.getChildAt(it).findViewById<TextView>(R.id.tabName) }
            .associate { it.text.toString() to it.typeface.style }
        assertEquals(mapOf("News" to Typeface.NORMAL, "Video" to Typeface.BOLD), styles)

        page.webSearch.setText("vid")
        // Typing filters by the site name and shows the separate search list.
        idle(5)
        assertEquals(View.VISIBLE, page.searchItemList.visibility)
        // "vid" matches one site.
        assertEquals(listOf("Example Video"), texts(page.searchItemList).filter { it.startsWith("Example") })

        clickText(page.searchItemList, "Example Video")
        idle(5)
        // The picked site opens in the tab's new web fragment.
        assertEquals("https://example.com/video", tab.newWebFragment!!.arguments!!.getString("url"))
    }

    @Test
    fun cardsMoreOpensTheFullScreenDirectory() {
        val tab = startHome()
        val content = (tab.currentFragment as WebHomeFragment).binding!!.content
        layOut(content)
        var video: View? = viewWithText(content, "Video")
        // Climbs the parents from the Video label until it reaches the BaseCard whose header holds
        // the more button.
        while (video !is BaseCard) video = video!!.parent as View
        tap(video.cardHeaderBinding.more)
        val intent = shadowOf(tab.requireActivity()).nextStartedActivity
        // Built from the started intent, so the directory receives the card's category.
        val directory = Robolectric.buildActivity(WebScanActivity::class.java, intent).setup().get()
        idle(5)
        val page = directory.binding
        assertEquals(listOf("News", "Video"), texts(page.tabList))
        // It opens on the card's own category
        assertEquals(listOf("Example Video"), texts(page.webList).filter { it.startsWith("Example") })

        page.webSearch.setText("weather")
        idle(5)
        // "weather" matches the one weather site.
        assertEquals(listOf("Example Weather"), texts(page.searchItemList).filter { it.startsWith("Example") })
        clickText(page.searchItemList, "Example Weather")
        idle(5)
        // Picking a site finishes the directory and hands its URL back to the tab in MainActivity.
        assertTrue(directory.isFinishing)
        assertEquals("https://example.com/weather", tab.newWebFragment!!.arguments!!.getString("url"))
    }

    @Test
    fun savedSiteAppearsInTheGridOpensAndIsDeleted() {
        val tab = startHome()
        val home = tab.currentFragment as WebHomeFragment
        // No saved site yet: the favourites button opens the saved-sites page
        tap(home.binding!!.collectLy)
        val intent = shadowOf(home.requireActivity()).nextStartedActivity
        val sites = Robolectric.buildActivity(AlvoTroActivity::class.java, intent).setup().get()
        idle(5)

        // Opens the add form, which is shown over the saved-sites window.
        tap(sites.binding.addCollectBtn)
        idle(5)
        val form = sites.window.decorView
        form.findViewById<android.widget.EditText>(R.id.bookMarkTitle).setText("My Site")
        form.findViewById<android.widget.EditText>(R.id.bookMarkLink).setText("https://example.com/mine")
        // Saves the title and link into the shared database.
        tap(form.findViewById<View>(R.id.sure))
        idle(5)
        // The new site shows in the grid as soon as it is saved.
        assertTrue(texts(sites.binding.webList).contains("My Site"))

        clickText(sites.binding.webList, "My Site")
        idle(5)
        // Opening a saved site finishes this page and loads its link in the tab.
        assertTrue(sites.isFinishing)
        assertEquals("https://example.com/mine", tab.newWebFragment!!.arguments!!.getString("url"))

        // Reopened with the same intent, as a second tap on the favourites button would.
        val again = Robolectric.buildActivity(AlvoTroActivity::class.java, intent).setup().get()
        idle(5)
        // editLabel switches the list to delete mode, where a tap removes a site instead of
        // opening it.
        tap(again.binding.editLabel)
        assertTrue(texts(again.binding.webList).contains("My Site"))
        clickText(again.binding.webList, "My Site")
        idle(5)
        assertFalse(texts(again.binding.webList).contains("My Site"))
        // With the only site removed, the empty view shows.
        assertEquals(View.VISIBLE, again.binding.emptyView.visibility)
    }

    @Test
    fun favouritesPopupOpensASavedSite() {
        val tab = startHome()
        val home = tab.currentFragment as WebHomeFragment
        // No site is saved yet, because the last test's sites were cleared, so this tap opens the
        // saved-sites page.
        tap(home.binding!!.collectLy)
        val sites = Robolectric.buildActivity(AlvoTroActivity::class.java, shadowOf(home.requireActivity()).nextStartedActivity).setup().get()
        tap(sites.binding.addCollectBtn)
        idle(5)
        sites.window.decorView.findViewById<android.widget.EditText>(R.id.bookMarkTitle).setText("My Site")
        sites.window.decorView.findViewById<android.widget.EditText>(R.id.bookMarkLink).setText("https://example.com/mine")
        tap(sites.window.decorView.findViewById<View>(R.id.sure))
        // After this save, the favourites button shows a popup instead of a page.
        idle(5)

        // With a saved site the favourites button shows them in a popup over the home page
        tap(home.binding!!.collectLy)
        idle(5)
        val popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow!!
        // The popup's content view is the list itself.
        val list = popup.contentView as androidx.recyclerview.widget.RecyclerView
        assertTrue(texts(list).contains("My Site"))
        clickText(list, "My Site")
        idle(5)
        // A site picked in the popup opens in the tab's new web fragment.
        assertEquals("https://example.com/mine", tab.newWebFragment!!.arguments!!.getString("url"))
    }
}
