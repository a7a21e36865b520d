/*
 * Runs the movie mode against the server from movieStandIn(). Two videos are favourited from their
 * detail pages and listed newest first in CollectActivity. One is then removed from its detail
 * page, and the rest are cleared after a confirm. The server is shared by the class and stopped
 * once after all tests. Each test points the app at the server and empties vodCollect first.
 * RecyclerView rows exist only after a layout, so the helpers measure and lay out a list by hand
 * before reading its rows.
 */
package com.github.tvbox.osc

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.tvbox.osc.ui.activity.CollectActivity
import com.github.tvbox.osc.ui.activity.DetailActivity
import com.github.tvbox.osc.ui.activity.MovieMainActivity
import com.talreto.movie_sdk.R
import db.AppDataManager
import homepage.HomeFragment
import homepage.SortRow
import movie.binding.HomeFragmentBinding
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Favourites: saved from a video's detail, listed from the movie home, opened, removed and cleared. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {
    companion object {
        val server = movieStandIn()

        @JvmStatic
        @AfterClass
        fun stop() = stopMovieStandIn(server)
    }

    @Before
    fun pointAtStandIn() {
        pointAtMovieStandIn(server)
        // With the table emptied, the later order and count checks depend only on what this test
        // saves.
        AppDataManager.get().openHelper.writableDatabase.execSQL("DELETE FROM vodCollect")
    }

    /** The movie mode as the mode popup opens it. */
    private fun movieMain() = openMovieMode() as MovieMainActivity

    private fun rows(list: RecyclerView): List<TextView> {
        // The 480x1600 box sets how many rows are created; rows that would fall below that height
        // are not children and cannot be found.
        list.measure(0, 0); list.layout(0, 0, 480, 1600)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById(R.id.tvName) }
    }

    private fun detail(from: Activity): DetailActivity {
        // Builds the DetailActivity from the intent that the last click started, then waits until
        // its seriesAdapter has items so that the page's buttons are ready.
        val started = shadowOf(from).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, started.component!!.className)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, started).setup().get()
        waitFor { detail.seriesAdapter.itemCount > 0 }
        return detail
    }

    @Test
    fun aFavouriteIsSavedListedOpenedRemovedAndCleared() {
        val main = movieMain()
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        val binding = home.binding as HomeFragmentBinding
        waitFor { binding.tabLayout.childCount > 0 }
        // Child 1 is the first tab after the home tab; its grid is then picked by the SortRow
        // named Movies, not by position.
        binding.tabLayout.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<SortRow>().first { it.sortData.name == "Movies" }.view as RecyclerView
        waitFor { grid.adapter!!.itemCount > 0 }
        // "Favorite" on two videos' pages saves them.
        for (name in listOf("The River Bend", "Night Train")) {
            (rows(grid).first { it.text == name }.parent as android.view.View).performClick()
            val page = detail(main)
            assertEquals("Favorite", page.binding.tvCollect.text.toString())
            page.binding.tvCollect.performClick()
            assertEquals("Remove favorite", page.binding.tvCollect.text.toString())
            // Sleeping 5 ms gives the two saves distinct times, so the order below is fixed: Night
            // Train, saved second, comes first.
            Thread.sleep(5) // the list orders by the time saved
        }

        // The home's favourites button lists them, the latest first; a tap opens one's page,
        // where "Favorite" removes it.
        binding.collect.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(CollectActivity::class.java.name, started.component!!.className)
        val controller = Robolectric.buildActivity(CollectActivity::class.java, started).setup()
        val collect = controller.get()
        assertEquals(listOf("Night Train", "The River Bend"), rows(collect.binding.mGridView).map { it.text.toString() })
        (rows(collect.binding.mGridView)[0].parent as android.view.View).performClick()
        val page = detail(collect)
        assertEquals("Night Train", page.binding.tvName.text.toString())
        assertEquals("Remove favorite", page.binding.tvCollect.text.toString())
        page.binding.tvCollect.performClick()
        assertEquals("Favorite", page.binding.tvCollect.text.toString())
        // After this pause and resume the list no longer holds Night Train, the video unfavourited
        // on its detail page.
        controller.pause().resume()
        assertEquals(listOf("The River Bend"), rows(collect.binding.mGridView).map { it.text.toString() })

        // Clear, after the confirm, empties the list and the table.
        collect.binding.titleBar.rightView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        clickText(collect, "OK")
        assertEquals(0, collect.collectAdapter.itemCount)
        // Checking both the adapter and vodCollectDao means clearing must empty the stored rows as
        // well as the screen.
        assertEquals(0, AppDataManager.get().vodCollectDao.all.size)
    }
}
