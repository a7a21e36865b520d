/*
 * Checks jobs reached from a web page after MainActivity starts as the launcher starts it: the
 * home button, the Private card, search suggestions, camera permission, a home screen shortcut and
 * the chosen user agent. Each test calls launch, then openPage types an address into the tab's
 * home search and returns the tab's WebViewFragment. Menu tools are reached with pickTool, which
 * opens the page menu and its tools card and taps a tool by type through tapTool. reset clears
 * saved data and sets AppState.privacyMode back to false after each test, so the next one starts
 * with privacy off.
 */
package com.qualenor.browser.ui

import ApiServer
import android.Manifest
import android.net.Uri
import android.webkit.PermissionRequest
import android.content.pm.ShortcutManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebSettings
import androidx.recyclerview.widget.RecyclerView
import app.core.AppState
import app.home.web.BottomMenuAdapter
import app.model.SearchBean
import app.model.WebToolsBean
import com.qualenor.browser.R
import com.qualenor.browser.dialog.BrowerMarkDialog
import com.qualenor.browser.home.clearSavedData
import com.qualenor.browser.home.idle
import com.qualenor.browser.home.launch
import com.qualenor.browser.home.layOut
import com.qualenor.browser.home.pointAt
import com.qualenor.browser.home.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A page's jobs from MainActivity as the launcher starts it: home button, Private card, suggestions, shortcut, identity. */
@RunWith(RobolectricTestRunner::class)
class PageJobsTest {
    /**
     * The shared ApiServer, with the app pointed at it as each test instance is created.
     */
    private val server = ApiServer.shared().also { pointAt(it) }

    @After
    fun reset() {
        clearSavedData()
        AppState.privacyMode = false
    }

    /** Types [url] into the current tab's home page search and opens it in the tab's page. */
    private fun openPage(main: MainActivity, url: String): WebViewFragment {
        val tab = main.currentFragment!!
        val search = tab.tabManager!!.binding!!.searchEdit
        search.setText(url)
        // The editor's search action submits the text as a typed address; idle(10) lets the page
        // open before the tab's fragment is read.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle(10)
        return tab.webFragment!!
    }

    /**
     * Every view under v, v first, depth first.
     */
    private fun views(v: View): List<View> = listOf(v) +
        (if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList())

    private inline fun <reified T : View> find(v: View): List<T> = views(v).filterIsInstance<T>()

    /** Taps the shown menu item of tool type [type], in whichever of the page's popups lists it. */
    private fun tapTool(page: WebViewFragment, type: Int) {
        // The popups' menus are RecyclerViews backed by BottomMenuAdapter; the first whose items
        // include a WebToolsBean of this type is used, and the cast fails on an item of any other
        // kind.
        val list = find<RecyclerView>(page.requireActivity().window.decorView)
            .first { l -> (l.adapter as? BottomMenuAdapter)?.items?.any { (it as WebToolsBean).type == type } == true }
        // Laying out creates the view holders, so findViewHolderForAdapterPosition can return the
        // item's row.
        layOut(list)
        val index = (list.adapter as BottomMenuAdapter).items.indexOfFirst { (it as WebToolsBean).type == type }
        tap(list.findViewHolderForAdapterPosition(index)!!.itemView)
        idle(3)
    }

    /** The page menu's button, then its tools card, then the tool of [type]. */
    private fun pickTool(page: WebViewFragment, type: Int) {
        tap(page.binding!!.menuBtn)
        idle(3)
        // m_Pop_PROTECT is the tools card; the tool itself sits in the popup that card opens.
        tapTool(page, AppState.m_Pop_PROTECT)
        tapTool(page, type)
    }

    @Test
    fun theHomeButtonShowsTheHomePageInPlaceOfThePage() {
        val main = launch() as MainActivity
        val page = openPage(main, "https://start.test/")
        assertTrue(page.isVisible)
        tap(page.binding!!.backHome)
        idle(3)
        val tab = main.currentFragment!!
        assertFalse(page.isVisible)
        assertTrue(tab.tabManager!!.isVisible)
        assertEquals(View.VISIBLE, tab.binding!!.bottomLy.visibility)
    }

    @Test
    fun thePageMenusPrivateCardTurnsOnPrivacyMode() {
        val main = launch() as MainActivity
        val page = openPage(main, "https://start.test/")
        tap(page.binding!!.menuBtn)
        idle(3)
        // The Private card turns privacy on, and pages then stop using the cache.
        tapTool(page, AppState.pageId4)
        assertTrue(AppState.privacyMode)
        assertEquals(WebSettings.LOAD_NO_CACHE, page.webView.settings.cacheMode)
        // Not full screen: the bars stay.
        assertEquals(View.VISIBLE, page.barTop!!.visibility)
    }

    @Test
    fun aTappedSuggestionSearchesItsWord() {
        val main = launch() as MainActivity
        val tab = main.currentFragment!!
        val home = tab.tabManager!!.binding!!
        home.searchEdit.setText("wea")
        idle()
        layOut(home.searchList)
        val row = (home.searchList.adapter as app.adapter.BaseAdapter).items.indexOfFirst { (it as SearchBean).title == "weather today" }
        // The typed prefix wea brings up suggestions; the row titled weather today is the one
        // tapped.
        tap(home.searchList.findViewHolderForAdapterPosition(row)!!.itemView.findViewById(R.id.searchItemLy))
        idle(10)
        // The space in the suggestion is sent as %20 in the search address.
        assertEquals("https://www.baidu.com/s?wd=weather%20today", org.robolectric.Shadows.shadowOf(tab.webFragment!!.webView).lastLoadedUrl)
    }

    /** A page asks for the camera: without the app's permission the user is asked and the page refused, with it the page gets it. */
    @Test
    fun aPageGetsTheCameraOnceTheAppMayUseIt() {
        val main = launch() as MainActivity
        val page = openPage(main, "https://start.test/")
        var answer = ""
        val request = object : PermissionRequest() {
            override fun getOrigin() = Uri.parse("https://start.test/")
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<String>) { answer = "granted" }
            override fun deny() { answer = "denied" }
        }
        val client = shadowOf(page.webView).webChromeClient!!
        // Without CAMERA the page is refused and CAMERA is the single permission asked for; after
        // it is granted the same request is granted.
        client.onPermissionRequest(request)
        assertEquals("denied", answer)
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).lastRequestedPermission.requestedPermissions.single())
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        client.onPermissionRequest(request)
        assertEquals("granted", answer)
    }

    @Test
    fun addToHomeScreenPinsAShortcutToThePage() {
        val main = launch() as MainActivity
        val page = openPage(main, "https://start.test/")
        pickTool(page, AppState.m_Page_ADD_DESK)
        val popup = find<AddToDeskPopupView>(main.window.decorView).single()
        assertEquals("https://start.test/", popup.url.text.toString())
        popup.title.setText("Start")
        tap(popup.findViewById(R.id.ok))
        idle(3)
        // The pinned shortcut carries the edited title as its label and opens MainActivity with
        // the page address in its url extra.
        val pinned = main.getSystemService(ShortcutManager::class.java).pinnedShortcuts.single()
        assertEquals("Start", pinned.shortLabel.toString())
        assertEquals("https://start.test/", pinned.intent!!.getStringExtra("url"))
        assertEquals(MainActivity::class.java.name, pinned.intent!!.component!!.className)
    }

    @Test
    fun theChosenIdentityHoldsForNewPagesAndAfterDesktopSite() {
        val main = launch() as MainActivity
        val page = openPage(main, "https://start.test/")
        pickTool(page, AppState.m_Pop_SETTING_PROCY_String)
        tap(main.window.decorView.findViewById(R.id.iphone))
        idle(3)
        // The iphone choice sets USER_AGENTS[1]; desktop site turned on and then off must bring
        // back this agent rather than the default.
        val iphone = BrowerMarkDialog.USER_AGENTS[1]
        assertEquals(iphone, page.webView.settings.userAgentString)
        // Desktop site on, then off: back to the chosen identity.
        pickTool(page, AppState.m_Pop_Default_Browser)
        pickTool(page, AppState.m_Pop_Default_Browser)
        assertEquals(iphone, page.webView.settings.userAgentString)

        // A new tab from the tab list, and a page in it.
        tap(page.binding!!.pageCountLy)
        idle(3)
        // A tab added from the tab list gets a new page fragment, which must also start with the
        // chosen agent.
        tap(main.binding.addTab)
        idle(10)
        val second = openPage(main, "https://second.test/")
        assertTrue(second !== page)
        assertEquals(iphone, second.webView.settings.userAgentString)
    }
}
