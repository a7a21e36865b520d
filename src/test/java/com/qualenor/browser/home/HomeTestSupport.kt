package com.qualenor.browser.home

import ApiServer
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualenor.browser.ui.BottomTabFragment
import com.qualenor.browser.ui.MainActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Points the app at the stand-in; a device has an ANDROID_ID, which the app's reports carry. */
fun pointAt(server: ApiServer) {
    // Set before launch; the suggest address ends in "?wd=", so the typed word is appended to it.
    System.setProperty("api.base.url", server.base)
    System.setProperty("suggest.url", server.base + "/su?wd=")
    // The app's reports carry this ANDROID_ID.
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "home-test")
}

/** The tabs and sites a test saved go, so the next test finds the shared database and view models empty. */
fun clearSavedData() {
    // Room refuses to clear on the main thread
    val clear = Thread { com.qualenor.browser.db.WebRoomDatabase.instance.clearAllTables() }
    clear.start()
    // join waits for the clear, so the tables are empty when this returns.
    clear.join()
    // The app-wide view models (saved sites, directory) live as long as the process; the next test starts a new one
    com.qualenor.browser.utils.ViewModelStoreProvider().clear()
}

/** Lets the requests (IO threads, timers) finish and their results reach the main looper. */
fun idle(times: Int = 30) = repeat(times) {
    // The real sleep lets IO threads run; idleFor then advances the main looper 100 ms and runs
    // the tasks due. The default 30 rounds come to about 0.6 s of real time and 3 s of looper
    // time.
    Thread.sleep(20)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

/** MainActivity as the launcher opens it, with its first tab's page shown. */
fun startHome(): BottomTabFragment = (launch() as MainActivity).currentFragment!!

fun viewWithText(root: View, text: String): View? {
    // Only visible views match, depth-first; the first match is returned.
    if (root.visibility == View.VISIBLE && root is TextView && root.text.toString() == text) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
    return null
}

/** A tap at a user's pace: the app's buttons ignore a second tap within half a second. */
fun tap(view: View) {
    // 600 ms is above the half-second window.
    Thread.sleep(600)
    view.performClick()
}

/** Taps the view showing [text], or the nearest parent that takes taps. */
fun clickText(root: View, text: String) {
    var view: View? = viewWithText(root, text) ?: throw AssertionError("no \"$text\" shown")
    // Climbs to the first ancestor with a click listener; if none has one, view ends null and the
    // !! below throws.
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    tap(view!!)
}

/** Lays a list out as on a phone screen, so its rows exist. */
fun layOut(view: View) {
    // 1080 px wide exactly and at most 1920 px high, then laid out at the measured height.
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
    view.layout(0, 0, 1080, view.measuredHeight)
}

fun texts(list: RecyclerView): List<String> {
    layOut(list)
    val out = ArrayList<String>()
    fun collect(v: View) {
        // A view that is not visible is skipped with all its children.
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
    }
    collect(list)
    return out
}

/**
 * The app as the launcher starts it: SplashActivity (with [intent], a tap on the icon when null), the
 * consent agreed on a first open, the splash (and its ad's countdown) waited out, then the activity
 * it starts (MainActivity, or the movie mode's for display mode 3), created and shown.
 */
fun launch(intent: android.content.Intent? = null): android.app.Activity {
    // What screens started before this start is not the splash's.
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    val splashScreen = Robolectric.buildActivity(com.qualenor.browser.ui.SplashActivity::class.java, intent).setup()
    val splash = splashScreen.get()
    (splash.supportFragmentManager.fragments.firstOrNull() as? app.popup.PrivacyPolicyDialogFragment)
        ?.binding?.tvConfirm?.performClick()
    var next: android.content.Intent? = null
    // The splash ad's countdown starts once the ad has arrived (in real time, on a loaded host too).
    repeat(600) {
        if (next == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            next = shadowOf(splash).nextStartedActivity
        }
    }
    val started = next ?: throw AssertionError("the splash started nothing")
    // The system destroys the finished splash (else AppCompat would recreate it on a night-mode switch).
    if (splash.isFinishing) splashScreen.pause().stop().destroy()
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(started.component!!.className) as Class<android.app.Activity>
    val activity = Robolectric.buildActivity(type, started).setup().get()
    // A long idle lets the started screen's requests fill its pages.
    idle(60)
    return activity
}

/** The app launched, and [url] typed in the home page's search box and sent, as the user opens a page. */
fun openPage(url: String) = search(startHome(), url)

/** [text] typed in the tab's home page search box and sent; the engine loads the page it opens. */
fun search(tab: BottomTabFragment, text: String): com.qualenor.browser.ui.WebViewFragment {
    val box = (tab.currentFragment as app.home.ui.WebHomeFragment).binding!!.searchEdit
    box.setText(text)
    box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
    idle(10)
    return tab.webFragment!!.also { loaded(it) }
}

/**
 * The engine's part (Robolectric's WebView only records loads unless told to complete them): from now
 * on each load of the page completes through its clients, the one already asked for too, and the
 * loaded page enters the WebView's history.
 */
fun loaded(page: com.qualenor.browser.ui.WebViewFragment) {
    val web = shadowOf(page.webView)
    web.performSuccessfulPageLoadClientCallbacks()
    web.pushEntryToHistory(web.lastLoadedUrl)
    // Loading the last address again, now that completion is on, completes the load that was
    // already asked for.
    page.webView.loadUrl(web.lastLoadedUrl)
    idle(5)
}

/** Opens the page's address bar, types [text] and taps its search button; the engine loads the page into its history. */
fun typeAddress(page: com.qualenor.browser.ui.WebViewFragment, text: String) {
    val binding = page.binding!!
    tap(binding.topSearchText)
    idle(2)
    binding.topSearchEdit.setText(text)
    tap(binding.topSearch)
    // Records the address the search button loaded in the WebView history, as the engine would.
    shadowOf(page.webView).pushEntryToHistory(shadowOf(page.webView).lastLoadedUrl)
    idle(5)
}

/** Taps the item of tool [type] in the open page menu or tools popup (under [root]). */
fun tapTool(root: View, type: Int) {
    fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView) listOf(v) else emptyList()) +
        (if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList())
    fun types(l: RecyclerView) = (l.adapter as? app.home.web.BottomMenuAdapter)?.items?.map { (it as app.model.WebToolsBean).type }
    // Takes the first list whose BottomMenuAdapter holds the type; it throws if none does.
    val list = lists(root).first { types(it)?.contains(type) == true }
    layOut(list)
    // The list is laid out above so the holder at that position exists.
    tap(list.findViewHolderForAdapterPosition(types(list)!!.indexOf(type))!!.itemView)
    idle(2)
}

/** The popup or dialog shown over [activity] (a view of its window's top level) that holds a view of [id]. */
fun shownWith(activity: android.app.Activity, id: Int): View {
    val decor = activity.window.decorView as ViewGroup
    var found: View? = null
    repeat(100) {
        // Top-level views are searched from the last added, the topmost; a match from an earlier
        // round is kept.
        found = found ?: (decor.childCount - 1 downTo 0).map { decor.getChildAt(it) }.firstOrNull { it.findViewById<View>(id) != null }
        // Up to 100 short idles pass before the lookup gives up.
        if (found == null) idle(1)
    }
    return found ?: throw AssertionError("nothing shown holds the view")
}
