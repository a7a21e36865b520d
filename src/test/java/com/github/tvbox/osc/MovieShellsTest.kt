package com.github.tvbox.osc

import MovieSourceServer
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
import java.nio.file.Path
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
        val server = MovieSourceServer(0, Path.of("stubs/server/movie-data.tsv"))

        @JvmStatic
        @AfterClass
        fun stop() {
            server.stop()
            System.clearProperty("movie.config.url")
        }
    }

    @Before
    fun pointAtStandIn() {
        System.setProperty("movie.config.url", server.base + "/config")
        if (Hawk.isBuilt()) Hawk.deleteAll()
    }

    /** The movie mode as the user enters it (to become MovieStandIn's openMovieMode()). */
    private fun movieMain(): MovieMainActivity = Robolectric.buildActivity(MovieMainActivity::class.java).setup().get()

    /** The shown view of root whose text is text. */
    private fun textView(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) textView(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun tap(root: View, text: String) {
        textView(root, text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theBackupCopiesTheDatabaseAndSettingsAndListsTheBackup() {
        // The movie database outlives a test (Robolectric keeps the classes): open it anew in this test's app.
        com.github.tvbox.osc.data.AppDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val activity = movieMain()
        activity.findViewById<View>(R.id.tvBackup).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as BackupDialog
        tap(dialog.window!!.decorView, "Back up now")
        val backups = File(Environment.getExternalStorageDirectory(), "tvbox_backup").listFiles()!!
        assertEquals(1, backups.size)
        assertTrue(File(backups[0], "sqlite").length() > 0)
        JSONObject(File(backups[0], "hawk").readText())
        assertTrue(textView(dialog.window!!.decorView, backups[0].name) != null)
    }

    @Test
    fun aCategoryFilterShowsOnlyTheVideosWithThePickedValue() {
        val activity = movieMain()
        val home = activity.supportFragmentManager.fragments.first { it is homepage.HomeFragment } as homepage.HomeFragment
        val binding = home.binding as movie.binding.HomeFragmentBinding
        waitFor { binding.tabLayout.childCount > 0 }
        binding.tabLayout.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = home.fragments[1] as homepage.SortRow
        val grid = page.view as androidx.recyclerview.widget.RecyclerView
        waitFor { grid.adapter!!.itemCount == 3 }
        activity.findViewById<View>(R.id.tvFilter).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        tap(dialog.window!!.decorView, "SD")
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        waitFor { grid.adapter!!.itemCount == 1 }
        assertEquals(listOf("Silent Harbor"), page.filterHolder.let { (grid.adapter as homepage.VideoAdapter).l.map { it.name } })
        assertEquals(false, dialog.isShowing)
    }
}
