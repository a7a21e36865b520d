/*
 * Checks the display-mode switch stored as MODEL_DATA in MMKV: 3 after the movie mode opens, 2
 * after switching back to the browser. The mode popup is reached either from the home page's
 * change icon or from the floating button drawn over the movie screen. A row is picked by its
 * string, and next() follows whichever activity the app started. The browser-mode check then
 * searches a word from HomeBrowserView and reads the URL the tab was given.
 */
package com.qualenor.browser.home

import ApiServer
import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.home.ui.WebHomeFragment
import com.github.tvbox.osc.openMovieMode
import com.github.tvbox.osc.ui.activity.MovieMainActivity
import com.qualenor.browser.R
import com.qualenor.browser.ui.MainActivity
import com.qualenor.browser.ui.view.FloatBackHomeView
import com.qualenor.browser.ui.view.HomeBrowserView
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The display modes: the mode popup of the home page and of the movie screens' floating button. */
@RunWith(RobolectricTestRunner::class)
class DisplayModeTest {
    private val server = ApiServer.shared()

    @After
    fun clearDatabase() = clearSavedData()

    @Before
    fun pointAtStandIn() = pointAt(server)

    /** Taps the shown popup's row that reads [text]. */
    private fun pickRow(activity: Activity, text: Int) =
        clickText(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView, activity.getString(text))

    /** The activity [from] started, created and shown. */
    private fun next(from: Activity): Activity {
        // Robolectric's nextStartedActivity removes the intent it returns, so it is read once and
        // used to build the activity.
        val started = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup().get()
        // idle(20) runs 20 rounds of a 20 ms sleep and 100 ms of looper time.
        idle(20)
        return activity
    }

    /**
     * Searches the view tree depth first and returns the first FloatBackHomeView found, or null.
     */
    private fun floatingButton(root: View): FloatBackHomeView? {
        if (root is FloatBackHomeView) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) floatingButton(root.getChildAt(i))?.let { return it }
        return null
    }

    /** The browser-mode search view shows, and a word searched from it opens its page. */
    private fun searchFromBrowserMode(main: MainActivity) {
        val tab = main.currentFragment!!
        val view = (tab.currentFragment as WebHomeFragment).binding!!.homeBrowser
        val search = HomeBrowserView.getBinding(view)
        // height > 0 checks that the search box was laid out at a real size, not only marked
        // visible.
        assertTrue(view.isShown && search.root.isShown && search.searchEdit.height > 0)
        search.searchEdit.setText("cats")
        // Sends the keyboard's search action, as pressing search on the soft keyboard would.
        search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle(10)
        // The word is appended after wd= in the engine URL the tab's new web fragment receives.
        assertEquals("https://www.baidu.com/s?wd=cats", tab.newWebFragment!!.arguments!!.getString("url"))
    }

    @Test
    fun gameModeRowOpensTheMovieMode() {
        val movie = openMovieMode()
        assertTrue(movie is MovieMainActivity)
        // Opening the movie mode stores 3 as the display mode.
        assertEquals(3, MMKV.defaultMMKV().getInt("MODEL_DATA", 0))
    }

    @Test
    fun floatingButtonsWebModeRowGoesBackToTheBrowser() {
        val movie = openMovieMode()
        // The touch is aimed at the first child of the floating view's first child.
        val button = (floatingButton(movie.window.decorView)!!.getChildAt(0) as ViewGroup).getChildAt(0)
        val at = IntArray(2).also { button.getLocationInWindow(it) }
        // Centre of the button in window coordinates; for example, a 100-pixel-wide button at x 40
        // gives x = 90.
        val x = at[0] + button.width / 2f
        val y = at[1] + button.height / 2f
        val down = SystemClock.uptimeMillis()
        movie.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // A down and an up 50 ms apart, sent through the decor view, so the button's own touch
        // handling sees a real tap.
        movie.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        pickRow(movie, R.string.browser_switch)
        val main = next(movie) as MainActivity
        // The browser row stores 2 before MainActivity opens.
        assertEquals(2, MMKV.defaultMMKV().getInt("MODEL_DATA", 0))
        searchFromBrowserMode(main)
    }

    @Test
    fun webModeRowShowsTheBrowserModeSearch() {
        val main = launch() as MainActivity
        // The change icon opens the same mode popup over the home page.
        tap((main.currentFragment!!.currentFragment as WebHomeFragment).binding!!.ivChange)
        pickRow(main, R.string.browser_switch)
        idle(5)
        searchFromBrowserMode(main)
    }
}
