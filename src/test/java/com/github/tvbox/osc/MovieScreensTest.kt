/*
 * Goes from the movie mode's start into its pickers and settings: switching the home source, the
 * search's source filter, clearing the cache, the local player's episode picker, and adding
 * subscriptions by address or from a local file. A screen is opened by taking the intent an
 * activity started and building its class with Robolectric. Dialogs are laid out by hand and
 * tapped by their visible text. FastSearchActivity.checkedSources is static, so it is emptied
 * after each test so that one test's filter does not carry into the next.
 */
package com.github.tvbox.osc

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.github.tvbox.osc.bean.Subscription
import com.github.tvbox.osc.ui.activity.FastSearchActivity
import com.github.tvbox.osc.ui.activity.LocalPlayActivity
import com.github.tvbox.osc.ui.activity.MovieMainActivity
import com.github.tvbox.osc.ui.activity.SubscriptionActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.orhanobut.hawk.Hawk
import com.talreto.movie_sdk.R
import homepage.HomeFragment
import java.io.File
import movie.binding.HomeFragmentBinding
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The movie screens' pickers, settings, local player and subscriptions, from the movie mode's start. */
@RunWith(RobolectricTestRunner::class)
class MovieScreensTest {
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

    @After
    fun checkAllSourcesAgain() = FastSearchActivity.checkedSources.clear()

    /** The movie mode as the user enters it. */
    private fun movieMain() = openMovieMode() as MovieMainActivity

    /** The bottom navigation's "my" page. */
    private fun myPage(main: MovieMainActivity): MovieMainActivity {
        // Runs the looper after the click so that the my page is attached before its views are
        // looked up.
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNav)
        nav.findViewById<View>(R.id.movie_nav_my).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** The screen that from started last. */
    private fun <T : Activity> next(from: Activity): T {
        // Builds whatever class the intent names and casts it to T without a check, so a wrong T
        // fails only where the caller uses it.
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    private fun find(root: View, text: String): View? {
        // Depth-first search for a shown TextView with exactly this text; views that are not shown
        // are skipped, and the first match in child order wins.
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Lays the dialog's window out and taps its row that reads text. */
    private fun tapInDialog(dialog: android.app.Dialog, text: String) {
        val root = dialog.window!!.decorView
        // An exact 480 width and a height of at most 800 give the dialog's content real sizes, so
        // its list rows exist before the search.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 480, root.measuredHeight)
        find(root, text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theHomeSourcePickedFromItsNameFillsTheHome() {
        val main = movieMain()
        val binding = (main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment).binding as HomeFragmentBinding
        // Demo Films is the home source before the pick.
        waitFor { binding.name.text == "Demo Films" }
        binding.nameContainer.performClick()
        tapInDialog(ShadowDialog.getLatestDialog(), "Archive Reels")
        // Two tabs means the home tab plus the one category of Archive Reels, which is Newsreels.
        waitFor { binding.name.text == "Archive Reels" && binding.tabLayout.childCount == 2 }
        // The pick is stored under home_api as the source's key, archive.
        assertEquals("archive", Hawk.get<String>("home_api"))
        assertEquals("Newsreels", (binding.tabLayout.getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun closingTheSourceFilterSearchesAgainOnTheCheckedSources() {
        val main = movieMain()
        main.findViewById<View>(R.id.search).performClick()
        val search = next<FastSearchActivity>(main)
        search.binding.etSearch.setText("River")
        search.findViewById<View>(R.id.iv_search).performClick()
        // Three results across all sources before any filtering.
        waitFor { search.videoAdapter.itemCount == 3 }
        search.findViewById<View>(R.id.iv_filter).performClick()
        val filter = ShadowDialog.getLatestDialog()
        tapInDialog(filter, "Archive Reels")
        // Closing the filter with back is what runs the search again; the checked sources then
        // give two tabs and these two titles.
        filter.onBackPressed()
        waitFor { search.binding.tabLayout.childCount == 2 }
        assertEquals(setOf("The River Bend", "River Stories"), search.videoAdapter.mData.map { it.name }.toSet())
    }

    @Test
    fun theSettingsClearTheCacheAfterAConfirm() {
        val main = myPage(movieMain())
        // A file written into cacheDir must be gone after the clear; waitFor allows for a delete
        // that finishes later than the click.
        val cached = File(main.cacheDir, "poster.jpg").apply { writeText("x") }
        find(main.window.decorView, "清空缓存")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        clickText(main, "OK")
        waitFor { !cached.exists() }
        assertEquals(false, cached.exists())
        assertEquals("缓存已清空", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theLocalPlayerPlaysAnotherFileOfTheFolderAndGoesBack() {
        val movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).apply { mkdirs() }
        // Three files in the public Movies folder; child 1 of the list is expected to open b.mp4,
        // as the next assertion checks.
        listOf("a.mp4", "b.mp4", "c.mp4").forEach { File(movies, it).writeText(it) }
        val main = myPage(movieMain())
        main.findViewById<View>(R.id.tvLocal).performClick()
        val list = next<Activity>(main)
        val grid = list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mGridView)
        grid.measure(0, 0); grid.layout(0, 0, 480, 1600)
        grid.getChildAt(1).performClick()
        val player = next<LocalPlayActivity>(list)
        assertTrue(find(player.window.decorView, "b.mp4") != null)
        find(player.window.decorView, "选集")!!.performClick()
        tapInDialog(ShadowDialog.getLatestDialog(), "c.mp4")
        // playIndex counts from 0, so c.mp4, the third file, is 2.
        assertEquals(2, player.playIndex)
        assertEquals("c.mp4", player.controller.title.text.toString())
        find(player.window.decorView, "‹ 返回")!!.performClick()
        // The back row finishes the player activity.
        assertTrue(player.isFinishing)
    }

    @Test
    fun aSubscriptionIsAddedByAddressOrFromALocalFile() {
        // The host gets a storage volume and leaves all-files access to the permission (as a device does).
        val app = RuntimeEnvironment.getApplication()
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.getSystemService(android.app.AppOpsManager::class.java))
            .setMode(92, app.applicationInfo.uid, app.packageName, android.app.AppOpsManager.MODE_DEFAULT)
        val main = myPage(movieMain())
        main.findViewById<View>(R.id.llSubscription).performClick()
        val subs = next<SubscriptionActivity>(main)
        find(subs.window.decorView, "添加")!!.performClick()
        var dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.et_name).text = "Stand-in"
        dialog.findViewById<TextView>(R.id.et_url).text = server.base + "/config"
        dialog.findViewById<CheckBox>(R.id.cb_check).isChecked = true
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals(false, dialog.isShowing)

        // A local file, put in use: the all-files access is asked for first, then the file is picked.
        val file = File(Environment.getExternalStorageDirectory(), "sources.json")
        file.writeText("{\"sites\":[{\"key\":\"archive\",\"name\":\"Archive Reels\",\"api\":\"${server.base}/vod/archive\"}]}")
        find(subs.window.decorView, "添加")!!.performClick()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<CheckBox>(R.id.cb_check).isChecked = true
        dialog.findViewById<View>(R.id.tv_local).performClick()
        // Picking a local file first starts the system's all-files access screen and waits for a
        // result.
        val ask = shadowOf(subs).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, ask.intent.action)
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE")
        // The permission is granted and the screen returns RESULT_OK; after that the file picker
        // dialog opens and lists sources.json.
        shadowOf(subs).receiveResult(ask.intent, Activity.RESULT_OK, null)
        tapInDialog(ShadowDialog.getLatestDialog(), "sources.json")
        val stored = Hawk.get<List<Subscription>>("subscriptions")
        // Only the subscription checked last stays checked; the file entry uses its file name as
        // its name and its absolute path as its url.
        assertEquals(listOf("Stand-in" to false, "sources.json" to true), stored.map { it.name to it.checked })
        assertEquals(file.absolutePath, stored[1].url)
        val rows = subs.binding.rv
        rows.measure(0, 0); rows.layout(0, 0, 480, 800)
        // A row reads a check mark and the name, then a newline and the address.
        assertEquals("✓ sources.json\n" + file.absolutePath, (rows.getChildAt(1) as TextView).text.toString())

        // The movie home now takes its sources from that file.
        val home = (movieMain().supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment).binding as HomeFragmentBinding
        // A new start of the movie mode reads the checked file, whose one site, Archive Reels,
        // becomes the home source.
        waitFor { home.name.text == "Archive Reels" }
        assertEquals("Archive Reels", home.name.text.toString())
    }
}
