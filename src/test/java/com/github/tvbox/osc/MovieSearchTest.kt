/*
 * Drives the movie mode through Robolectric as a user would, against one MovieSourceServer that
 * the class shares and stops after its last test. Before each test the configuration address is
 * set and Hawk is emptied. Each test reaches a screen through openMovieMode, search or a row of
 * the "my" page, taps its views, and checks the views, the saved preferences, files and database
 * rows. A RecyclerView has no child views until it is measured and laid out, so the helpers lay it
 * out before the tests read or tap its rows.
 */
package com.github.tvbox.osc

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.tvbox.osc.ui.activity.DetailActivity
import com.github.tvbox.osc.ui.activity.FastSearchActivity
import com.github.tvbox.osc.ui.activity.HistoryActivity
import com.github.tvbox.osc.ui.activity.LocalPlayActivity
import com.github.tvbox.osc.ui.activity.MovieMainActivity
import com.github.tvbox.osc.ui.activity.VideoListActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.orhanobut.hawk.Hawk
import com.talreto.movie_sdk.R
import db.AppDataManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The movie search, the watch history and the local videos, reached from the movie mode's screens. */
@RunWith(RobolectricTestRunner::class)
class MovieSearchTest {
    /**
     * Built once per class, so each class gets a new address; stop() runs after all of the class's
     * tests.
     */
    companion object {
        val server = movieStandIn()

        @JvmStatic
        @AfterClass
        fun stop() = stopMovieStandIn(server)
    }

    @Before
    fun pointAtStandIn() {
        pointAtMovieStandIn(server)
        // checkedSources lives on FastSearchActivity's class and outlives a test, so it is cleared
        // to keep one test's picked sources out of the next.
        FastSearchActivity.checkedSources.clear()
    }

    /** The movie mode as the user enters it. */
    private fun movieMain() = openMovieMode() as MovieMainActivity

    /** The "my" page's row id, tapped. */
    private fun <T : Activity> fromMyPage(id: Int): T {
        val main = movieMain()
        // The "my" tab must be selected and the looper idled before a row such as tvHistory or
        // tvLocal can be found.
        main.findViewById<BottomNavigationView>(R.id.bottomNav).findViewById<View>(R.id.movie_nav_my).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(id).performClick()
        // Builds whatever activity the row started; the caller's T must match it, or using the
        // result fails on the cast.
        return next(main)
    }

    private fun names(grid: RecyclerView): List<String> {
        // Only rows that fit the 480×1600 box get views, so only those are named.
        grid.measure(0, 0); grid.layout(0, 0, 480, 1600)
        return (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
    }

    @Test
    fun searchListsMatchingVideosOfEverySourceFiltersByOneAndKeepsTheWord() {
        val activity = search("River")
        // The three source tabs appear as results arrive off the main thread; waitFor polls up to
        // 500 times, 10 ms apart.
        waitFor { activity.binding.tabLayout.childCount == 3 }
        assertEquals(setOf("The River Bend", "River Stories", "River Flood 1927"), names(activity.binding.mGridView).toSet())
        // The searched word is saved under the Hawk key "history_search" and shown as the first
        // chip of flHistory.
        assertEquals(listOf("River"), Hawk.get<List<String>>("history_search"))
        assertEquals("River", (activity.binding.flHistory.getChildAt(0) as TextView).text.toString())

        val tabs = (0 until 3).map { activity.binding.tabLayout.getChildAt(it) as TextView }
        tabs.first { it.text == "Archive Reels" }.performClick()
        // Picking a source's tab hides the full grid and shows only that source's results in
        // mGridViewFilter; tab 0 brings the full grid back.
        assertEquals(View.GONE, activity.binding.mGridView.visibility)
        assertEquals(listOf("River Flood 1927"), names(activity.binding.mGridViewFilter))
        tabs[0].performClick()
        assertEquals(View.VISIBLE, activity.binding.mGridView.visibility)

        // A word of the history searches again; the clear button empties the history.
        activity.binding.etSearch.setText("")
        activity.binding.flHistory.getChildAt(0).performClick()
        assertEquals("River", activity.binding.etSearch.text.toString())
        activity.findViewById<View>(R.id.iv_clear_history).performClick()
        // Advancing the main looper's clock by 400 ms lets work posted with a delay run before the
        // chip count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        assertEquals(0, activity.binding.flHistory.childCount)
    }

    @Test
    fun longPressOnAResultShowsWhatTmdbKnows() {
        // Points the TMDB lookup at the server's /tmdb/search path; the property is cleared at the
        // end of the test.
        System.setProperty("movie.tmdb.url", server.base + "/tmdb/search")
        val activity = search("Bend")
        waitFor { activity.videoAdapter.itemCount == 1 }
        // Called only to lay out the grid, so child 0 exists for the long press.
        names(activity.binding.mGridView)
        activity.binding.mGridView.getChildAt(0).performLongClick()
        waitFor { activity.window.decorView.findViewById<TextView>(R.id.tv_title) != null }
        val dialog = activity.window.decorView
        assertEquals("The River Bend", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("7.4", dialog.findViewById<TextView>(R.id.tv_rating).text.toString())
        System.clearProperty("movie.tmdb.url")
    }

    /** Searches name, opens its detail and plays its first episode. */
    private fun play(name: String) {
        val detail = openDetail(name)
        detail.binding.mGridView.measure(0, 0); detail.binding.mGridView.layout(0, 0, 480, 800)
        // This tap on the first episode is what leaves a vodRecord row for the history test to
        // find.
        detail.binding.mGridView.getChildAt(0).performClick()
    }

    @Test
    fun deletingOneHistoryRecordLeavesTheOthers() {
        // Empties the history table so only the two plays below are in it.
        AppDataManager.get().openHelper.writableDatabase.execSQL("DELETE FROM vodRecord")
        play("The River Bend")
        play("River Stories")
        val history = fromMyPage<HistoryActivity>(R.id.tvHistory)
        val grid = history.historyAdapter
        // The video played last comes first.
        assertEquals(listOf("River Stories", "The River Bend"), grid.mData.map { it.name })
        val list = (history.binding as movie.binding.HistoryBinding).mGridView
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        // A long press on a row removes it from the adapter and from the database, leaving only
        // vodId "101".
        list.getChildAt(0).performLongClick()
        assertEquals(listOf("The River Bend"), grid.mData.map { it.name })
        assertEquals(listOf("101"), AppDataManager.get().vodRecordDao.all.map { it.vodId })
    }

    @Test
    fun deletingCheckedLocalVideosRemovesTheirFilesAndProgress() {
        val movies = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MOVIES)
        movies.mkdirs()
        val files = listOf("a.mp4", "b.mp4", "c.mp4").map { java.io.File(movies, it).apply { writeText(it) } }
        // Only the .mp4 files should be listed; notes.txt checks that other files are left out.
        java.io.File(movies, "notes.txt").writeText("not a video")
        // Saves a progress for a.mp4 under its absolute path, so its removal on delete can be
        // checked.
        com.blankj.utilcode.util.SPUtils.getInstance("video_progress_sp").put(files[0].absolutePath, 42L)
        val activity = fromMyPage<VideoListActivity>(R.id.tvLocal)
        val list = activity.findViewById<RecyclerView>(R.id.mGridView)
        assertEquals(listOf("a.mp4", "b.mp4", "c.mp4"), names(list))

        // A tap plays the file; a long press checks it in the edit mode, a tap checks another.
        list.getChildAt(1).performClick()
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(LocalPlayActivity::class.java.name, play.component!!.className)
        // The extra "position" is the tapped row's index: 1 for b.mp4.
        assertEquals(1, play.getIntExtra("position", -1))
        // The long press checks a.mp4 in the edit mode; the list is laid out again before row 2
        // (c.mp4) is tapped to check it too.
        list.getChildAt(0).performLongClick()
        names(list)
        list.getChildAt(2).performClick()
        activity.findViewById<View>(R.id.tvDelete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        clickText(activity, "OK")
        assertEquals(listOf(false, true, false), files.map { it.exists() })
        assertEquals(listOf("b.mp4"), names(list))
        // -1 is the default returned when no progress is stored for a.mp4 any more.
        assertEquals(-1L, com.blankj.utilcode.util.SPUtils.getInstance("video_progress_sp").getLong(files[0].absolutePath, -1L))
    }
}
