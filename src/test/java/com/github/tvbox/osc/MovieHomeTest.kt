/*
 * Opens the movie mode and checks its home. The tab strip shows a fixed home tab followed by the
 * source's categories, and the header shows the source's name. A category tab moves the view pager
 * to that category's SortRow, whose grid opens DetailActivity for a video. openHome() waits until
 * the tabs appear because the categories arrive from the server after the screen is set up.
 */
package com.github.tvbox.osc

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.tvbox.osc.ui.activity.DetailActivity
import com.github.tvbox.osc.ui.activity.MovieMainActivity
import homepage.HomeFragment
import homepage.SortRow
import movie.binding.HomeFragmentBinding
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The movie mode's home, its categories and their videos served by the source stand-in. */
@RunWith(RobolectricTestRunner::class)
class MovieHomeTest {
    companion object {
        val server = movieStandIn()

        @JvmStatic
        @AfterClass
        fun stop() = stopMovieStandIn(server)
    }

    @Before
    fun pointAtStandIn() {
        pointAtMovieStandIn(server)
    }

    private fun openHome(): Pair<MovieMainActivity, HomeFragmentBinding> {
        val activity = openMovieMode() as MovieMainActivity
        val home = activity.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        val binding = home.binding as HomeFragmentBinding
        // Returns only once the tab strip has children, so the callers can index tabs right away.
        waitFor { binding.tabLayout.childCount > 0 }
        return activity to binding
    }

    @Test
    fun enteringMovieModeShowsTheSourceCategories() {
        val (_, binding) = openHome()
        val tabs = (0 until binding.tabLayout.childCount).map { (binding.tabLayout.getChildAt(it) as TextView).text.toString() }
        // Tab 0 is the home tab, placed ahead of the source's three categories.
        assertEquals(listOf("首页", "Movies", "Series", "Cartoons"), tabs)
        assertEquals("Demo Films", binding.name.text.toString())
    }

    @Test
    fun aCategoryPageListsItsVideosAndOpensOne() {
        val (activity, binding) = openHome()
        // Child 2 is Series, and the view pager's current item must follow the tab index.
        binding.tabLayout.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, binding.viewPager.currentItem)
        // SortRow pages live in the child fragment managers of the top-level fragments, so they
        // are gathered from all of them and picked by category name.
        val page = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<SortRow>().first { it.sortData.name == "Series" }
        val grid = page.view as RecyclerView
        waitFor { grid.adapter!!.itemCount > 0 }
        grid.measure(0, 0); grid.layout(0, 0, 480, 800)
        val names = (0 until grid.childCount).map { (grid.getChildAt(it).findViewById<TextView>(com.talreto.movie_sdk.R.id.tvName)).text.toString() }
        assertEquals(listOf("River Stories", "The Night Shift"), names)
        grid.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, started.component!!.className)
        // The intent carries the video's id and the key of the source to load it from, demo.
        assertEquals("201", started.getStringExtra("id"))
        assertEquals("demo", started.getStringExtra("sourceKey"))
    }
}
