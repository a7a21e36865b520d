/*
 * Tests the movie screens for backup, category filtering, search limited to picked sources,
 * playback through a parse site, and the episode dialogs. They run through Robolectric against a
 * MovieSourceServer that the class builds once and stops after its last test. Before each test the
 * configuration address is set, Hawk is emptied and the vodRecord table is cleared, so history
 * from another test can't leak in. The helpers enter screens as a user does: movieMain opens the
 * movie mode, searchScreen starts SearchActivity, and detailFromSearch builds DetailActivity from
 * a result's tap. textView and tap find a shown TextView by its text and click it.
 */
package com.github.tvbox.osc

import android.app.Dialog
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.tvbox.osc.ui.activity.MovieMainActivity
import com.github.tvbox.osc.ui.dialog.BackupDialog
import com.orhanobut.hawk.Hawk
import com.talreto.movie_sdk.R
import java.io.File
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The movie screens that were shells: backup, parse and play, category filter, episodes, search. */
@RunWith(RobolectricTestRunner::class)
class MovieShellsTest {
    companion object {
        val server = movieStandIn()

        @JvmStatic
        @AfterClass
        fun stop() = stopMovieStandIn(server)
    }

    @Before
    fun pointAtStandIn() {
        pointAtMovieStandIn(server)
        db.AppDataManager.get().openHelper.writableDatabase.execSQL("DELETE FROM vodRecord")
    }

    /** The movie mode as the user enters it (to become MovieStandIn's openMovieMode()). */
    private fun movieMain() = openMovieMode() as MovieMainActivity

    /** The shown view of root whose text is text. */
    private fun textView(root: View, text: String): View? {
        // Depth-first, returning the first match; hidden views are skipped, so a label on an
        // unshown page or dialog isn't picked.
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) textView(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun tap(root: View, text: String) {
        // A missing label fails the test here with a NullPointerException.
        textView(root, text)!!.performClick()
        // Runs the work the click posted to the main looper before the caller checks its effect.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theBackupCopiesTheDatabaseAndSettingsListsTheBackupAndAFavouriteIsSavedAfter() {
        // The movie database and the module's app context outlive a test (Robolectric keeps the classes): this test's app.
        com.github.tvbox.osc.data.AppDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        com.github.tvbox.osc.base.AppContext.context = org.robolectric.RuntimeEnvironment.getApplication()
        // movie data to back up: a favourite
        com.github.tvbox.osc.ui.activity.SearchActivity.selectedSources.clear()
        // Saves "River Stories" as a favourite, so the database holds a row to back up.
        detailFromSearch("Stories").binding.tvCollect.performClick()
        val activity = movieMain()
        activity.findViewById<View>(R.id.tvBackup).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The latest dialog Robolectric recorded; the cast fails if the tvBackup tap showed some
        // other dialog.
        val dialog = ShadowDialog.getLatestDialog() as BackupDialog
        tap(dialog.window!!.decorView, "Back up now")
        // The backup folder should hold exactly one entry, itself a folder with a non-empty sqlite
        // copy and a hawk file.
        val backups = File(Environment.getExternalStorageDirectory(), "tvbox_backup").listFiles()!!
        assertEquals(1, backups.size)
        assertTrue(File(backups[0], "sqlite").length() > 0)
        // Parsing is the check: a hawk file that isn't a JSON object throws and fails the test.
        JSONObject(File(backups[0], "hawk").readText())
        // The dialog lists the new backup by its folder name.
        assertTrue(textView(dialog.window!!.decorView, backups[0].name) != null)
        // The backup closed the database to copy it; the next favourite opens it again.
        dialog.dismiss()
        detailFromSearch("Lights").binding.tvCollect.performClick()
        // Both favourites, the one from before the backup and the one after, must be in the
        // reopened database.
        assertEquals(setOf("River Stories", "Harbor Lights"), db.AppDataManager.get().vodCollectDao.all.map { it.name }.toSet())
    }

    @Test
    fun aCategoryFilterShowsOnlyTheVideosWithThePickedValue() {
        val activity = movieMain()
        val home = activity.supportFragmentManager.fragments.first { it is homepage.HomeFragment } as homepage.HomeFragment
        val binding = home.binding as movie.binding.HomeFragmentBinding
        // The category tabs appear only after the home data loads off the main thread.
        waitFor { binding.tabLayout.childCount > 0 }
        // Tab 1 is the second category; its page is home.fragments[1], whose view is the grid
        // itself.
        binding.tabLayout.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = home.fragments[1] as homepage.SortRow
        val grid = page.view as androidx.recyclerview.widget.RecyclerView
        // Three videos before filtering, one once "SD" is picked and confirmed.
        waitFor { grid.adapter!!.itemCount == 3 }
        activity.findViewById<View>(R.id.tvFilter).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        tap(dialog.window!!.decorView, "SD")
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        waitFor { grid.adapter!!.itemCount == 1 }
        assertEquals(listOf("Silent Harbor"), page.filterHolder.let { (grid.adapter as homepage.VideoAdapter).mData.map { it.name } })
        // Confirming also closes the filter dialog.
        assertEquals(false, dialog.isShowing)
    }

    /** The search screen as the user opens it: a long press on the movie home's Search. */
    private fun searchScreen(): com.github.tvbox.osc.ui.activity.SearchActivity {
        val activity = movieMain()
        // A long press on search starts SearchActivity, whereas the plain tap in search() starts
        // FastSearchActivity.
        activity.findViewById<View>(R.id.search).performLongClick()
        val intent = shadowOf(activity).nextStartedActivity
        // Robolectric only records a started intent, so the activity is built from it here.
        return Robolectric.buildActivity(com.github.tvbox.osc.ui.activity.SearchActivity::class.java, intent).setup().get()
    }

    private fun names(grid: androidx.recyclerview.widget.RecyclerView): List<String> {
        grid.measure(0, 0); grid.layout(0, 0, 480, 1600)
        return (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
    }

    @Test
    fun theSearchScreenAsksOnlyTheSourcesPicked() {
        // selectedSources is kept on the class across tests; cleared, the screen fills it anew,
        // with three sources once loaded.
        com.github.tvbox.osc.ui.activity.SearchActivity.selectedSources.clear()
        val search = searchScreen()
        waitFor { com.github.tvbox.osc.ui.activity.SearchActivity.selectedSources.size == 3 }
        search.findViewById<TextView>(R.id.et_search).text = "Harbor"
        search.findViewById<View>(R.id.iv_search).performClick()
        waitFor { search.videoAdapter.itemCount == 2 }
        val grid = search.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mGridView)
        assertEquals(listOf("Silent Harbor", "Harbor Lights"), names(grid))
        search.findViewById<View>(R.id.tv_sources).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Tapping "Demo Films" in the sources dialog changes the picked sources; once the dialog
        // closes, only the result from the other source remains.
        tap(dialog.window!!.decorView, "Demo Films")
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { search.videoAdapter.itemCount == 1 }
        assertEquals(listOf("Harbor Lights"), names(grid))
        grid.getChildAt(0).performClick()
        val detail = shadowOf(search).nextStartedActivity
        // The detail intent carries the video's id and its source's key.
        assertEquals("401", detail.getStringExtra("id"))
        assertEquals("web", detail.getStringExtra("sourceKey"))
    }

    /** The detail screen of the search result named name, as its tap opens it. */
    private fun detailFromSearch(word: String): com.github.tvbox.osc.ui.activity.DetailActivity {
        val search = searchScreen()
        waitFor { com.github.tvbox.osc.ui.activity.SearchActivity.selectedSources.isNotEmpty() }
        search.findViewById<TextView>(R.id.et_search).text = word
        search.findViewById<View>(R.id.iv_search).performClick()
        waitFor { search.videoAdapter.itemCount == 1 }
        // Lays the grid out so child 0 exists to be tapped.
        names(search.findViewById(R.id.mGridView))
        search.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mGridView).getChildAt(0).performClick()
        val intent = shadowOf(search).nextStartedActivity
        val detail = Robolectric.buildActivity(com.github.tvbox.osc.ui.activity.DetailActivity::class.java, intent).setup().get()
        waitFor { detail.seriesAdapter.itemCount > 0 }
        return detail
    }

    @Test
    fun anEpisodeOfAParsedSourcePlaysTheAddressTheParseSiteFinds() {
        com.github.tvbox.osc.ui.activity.SearchActivity.selectedSources.clear()
        val detail = detailFromSearch("Lights")
        detail.binding.mGridView.measure(0, 0); detail.binding.mGridView.layout(0, 0, 480, 800)
        // Taps the second episode; the address played is the one the parse site answers with, not
        // the episode's own.
        detail.binding.mGridView.getChildAt(1).performClick()
        waitFor { detail.controller.videoView.url != null }
        assertEquals(server.base + "/play/hl2.mp4", detail.controller.videoView.url)
        assertEquals(View.GONE, detail.controller.tipView.visibility)
        // The parse sites are listed; picking one parses the episode again with it and closes the list.
        detail.controller.videoView.url = null
        detail.binding.parseRoot.performClick()
        // rvParse is laid out first, since its rows exist only then to be found by text.
        tap(detail.binding.rvParse.also { it.measure(0, 0); it.layout(0, 0, 480, 100) }, "Demo Parser")
        waitFor { detail.controller.videoView.url != null }
        assertEquals(server.base + "/play/hl2.mp4", detail.controller.videoView.url)
        assertEquals(View.GONE, detail.binding.rvParse.visibility)
    }

    @Test
    fun anEpisodePickedInTheEpisodeDialogsPlaysAndIsMarked() {
        com.github.tvbox.osc.ui.activity.SearchActivity.selectedSources.clear()
        val detail = detailFromSearch("Stories")
        detail.findViewById<View>(R.id.tv_all_series).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val bottom = ShadowDialog.getLatestDialog()
        // "Ep 3" sits at index 2, so playIndex is 2, and playing adds one history row for vodId
        // 201.
        tap(bottom.window!!.decorView, "Ep 3")
        assertEquals(server.base + "/play/rs3.mp4", detail.controller.videoView.url)
        assertEquals(2, detail.controller.vodInfo.playIndex)
        assertEquals(listOf("201"), db.AppDataManager.get().vodRecordDao.all.map { it.vodId })
        // The list at the player's right marks the episode playing, and plays the one tapped.
        bottom.dismiss()
        // Tapping the player's place opens the right-hand AllVodSeriesRightDialog.
        detail.binding.previewPlayerPlace.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val right = ShadowDialog.getLatestDialog() as com.github.tvbox.osc.ui.dialog.AllVodSeriesRightDialog
        tap(right.window!!.decorView, "Ep 1")
        assertEquals(server.base + "/play/rs1.mp4", detail.controller.videoView.url)
        tap(right.window!!.decorView, "Episodes ⟳")
        val rows = right.seriesView.adapter!!
        // After the "Episodes ⟳" tap, only the first of the three rows, Ep 1, is marked selected.
        assertEquals(listOf(true, false, false), (0 until rows.itemCount).map { (rows as series.SeriesAdapter).items[it].let { s -> (s as com.github.tvbox.osc.bean.VodInfo.VodSeries).selected } })
    }
}
