package com.github.tvbox.osc

import ApiServer
import MovieSourceServer
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * A test class's movie source stand-in. Each class has its own (a new address), so the movie mode's
 * SourceManager reads the configuration afresh rather than keeping another class's home source.
 */
fun movieStandIn() = MovieSourceServer(0, java.nio.file.Path.of("stubs/server/movie-data.tsv"))

/** Points the movie mode at [server]; Hawk, once built, keeps its values from test to test, so each starts with none. */
fun pointAtMovieStandIn(server: MovieSourceServer) {
    // The movie mode reads its configuration URL from this system property.
    System.setProperty("movie.config.url", server.base + "/config")
    // deleteAll runs only once Hawk has been built; the first test in a run has nothing to clear.
    if (com.orhanobut.hawk.Hawk.isBuilt()) com.orhanobut.hawk.Hawk.deleteAll()
}

/** After a class: its stand-in stops and the movie mode has no configuration address. */
fun stopMovieStandIn(server: MovieSourceServer) {
    // The property is cleared only after the server stops, so no request is left pointing at a
    // closed address.
    server.stop()
    System.clearProperty("movie.config.url")
}

/** Runs the main looper until done holds (the movie screens load on their own threads). */
fun waitFor(done: () -> Boolean) {
    // 500 rounds of 10 ms sleeps is about 5 s; if done never holds, this returns without failing
    // and the caller's next assertion reports it.
    repeat(500) {
        if (done()) return
        Thread.sleep(10)
        // Idling after the sleep runs whatever background threads posted to the main looper in
        // that time.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Taps the shown view whose text is text (a popup's button). */
fun clickText(activity: android.app.Activity, text: String) {
    fun find(view: android.view.View): android.view.View? {
        if (view is android.widget.TextView && view.text.toString() == text && view.isShown) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }
    // Throws NullPointerException when no shown view carries the text.
    find(activity.window.decorView)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * The movie mode as a user enters it: the app from the launcher (pointed at the API stand-in), the
 * home page's mode switch, the popup's game-mode row; returns the activity that row starts
 * (MovieMainActivity), created and shown.
 */
fun openMovieMode(): android.app.Activity {
    // The launcher's API calls go to the shared ApiServer.
    com.qualenor.browser.home.pointAt(ApiServer.shared())
    // once the movie mode is the saved mode, the start opens it straight away
    val first = com.qualenor.browser.home.launch()
    // If the saved mode is already the movie mode, launch() returns that activity, and the popup
    // steps are skipped.
    val main = first as? com.qualenor.browser.ui.MainActivity ?: return first
    val home = main.currentFragment!!.currentFragment as app.home.ui.WebHomeFragment
    com.qualenor.browser.home.tap(home.binding!!.ivChange)
    // The mode switch opens a PopupWindow, not a Dialog, so the popup is read from the
    // application's shadow.
    val popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow!!
    com.qualenor.browser.home.clickText(popup.contentView, main.getString(com.qualenor.browser.R.string.dragon_switch))
    val started = shadowOf(main).nextStartedActivity ?: throw AssertionError("the game-mode row started nothing")
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(started.component!!.className) as Class<android.app.Activity>
    val movie = org.robolectric.Robolectric.buildActivity(type, started).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return movie
}

/** The screen that [from] started last, created and shown. */
fun <T : android.app.Activity> next(from: android.app.Activity): T {
    // Consumes the last started intent; if nothing was started, reading its component throws
    // NullPointerException.
    val intent = shadowOf(from).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    return org.robolectric.Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
}

/** The movie home's search (entered as a user does), with [word] typed and searched. */
fun search(word: String): com.github.tvbox.osc.ui.activity.FastSearchActivity {
    val main = openMovieMode()
    // A plain click starts FastSearchActivity; the long press in MovieShellsTest starts
    // SearchActivity.
    main.findViewById<android.view.View>(com.talreto.movie_sdk.R.id.search).performClick()
    val activity = next<com.github.tvbox.osc.ui.activity.FastSearchActivity>(main)
    activity.binding.etSearch.setText(word)
    activity.findViewById<android.view.View>(com.talreto.movie_sdk.R.id.iv_search).performClick()
    return activity
}

/** The detail of the one video that [name] finds, opened from the search's result, its episodes loaded. */
fun openDetail(name: String): com.github.tvbox.osc.ui.activity.DetailActivity {
    val found = search(name)
    // The waitFor in this package gives up silently, so the click below assumes exactly one result
    // arrived.
    waitFor { found.videoAdapter.itemCount == 1 }
    // Measures and lays out the grid so the result row exists as child 0.
    found.binding.mGridView.measure(0, 0); found.binding.mGridView.layout(0, 0, 480, 1600)
    found.binding.mGridView.getChildAt(0).performClick()
    val detail = next<com.github.tvbox.osc.ui.activity.DetailActivity>(found)
    waitFor { detail.seriesAdapter.itemCount > 0 }
    return detail
}
