/*
 * Opens the movie module's dialogs from their screens and checks what they store or change: the
 * live address and its history, the plug-in download, the last-watched tip, the subtitle steppers,
 * and the online subtitle search. Most settings land in Hawk under fixed keys, which the
 * assertions read back. Two tests steer the app through the system properties xwalk.host and
 * movie.subtitle.url, both set to the server's base. Each test starts with vodRecord emptied, so
 * the last-watched tip can only come from the test's own play.
 */
package com.github.tvbox.osc

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.github.tvbox.osc.ui.activity.DetailActivity
import com.github.tvbox.osc.ui.activity.MovieMainActivity
import com.orhanobut.hawk.Hawk
import com.talreto.movie_sdk.R
import db.AppDataManager
import java.io.File
import java.util.zip.ZipFile
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The movie module's dialogs, from the screens that open them. */
@RunWith(RobolectricTestRunner::class)
class MovieDialogsTest {
    companion object {
        val server = movieStandIn()

        @JvmStatic
        @AfterClass
        fun stop() {
            stopMovieStandIn(server)
            System.clearProperty("xwalk.host")
        }
    }

    @Before
    fun pointAtStandIn() {
        pointAtMovieStandIn(server)
        AppDataManager.get().openHelper.writableDatabase.execSQL("DELETE FROM vodRecord")
    }

    @Test
    fun aConfirmedLiveAddressIsStoredAndListedInItsHistory() {
        val activity = openMovieMode() as MovieMainActivity
        activity.findViewById<View>(R.id.tvLive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.window.decorView.findViewById<TextView>(R.id.et_url).text = "http://live.test/list.m3u"
        activity.window.decorView.findViewById<View>(R.id.btn_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming stores the address under live_url and appends it to live_history; since the
        // history starts empty here, the list has this one entry.
        assertEquals("http://live.test/list.m3u", Hawk.get<String>("live_url"))
        assertEquals(listOf("http://live.test/list.m3u"), Hawk.get<List<String>>("live_history"))
        activity.findViewById<View>(R.id.tvLive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = activity.window.decorView.findViewById<TextView>(R.id.et_url)
        assertEquals("http://live.test/list.m3u", edit.text.toString())

        // The history lists it; a tap puts it back into the box.
        edit.text = ""
        // Climbs from the edit box to the enclosing XPopup view so that the history icon next to
        // it can be reached.
        val popup = generateSequence(edit.parent) { it.parent }.first { it is com.lxj.xpopup.core.BasePopupView } as View
        popup.findViewById<View>(R.id.iv_history).performClick()
        val history = ShadowDialog.getLatestDialog() as com.github.tvbox.osc.ui.dialog.ApiHistoryDialog
        // The history list is taken as the second child of the content view's first child, so this
        // path follows that dialog's layout.
        val list = (history.window!!.decorView.findViewById<View>(android.R.id.content) as android.view.ViewGroup)
            .let { (it.getChildAt(0) as android.view.ViewGroup).getChildAt(1) as androidx.recyclerview.widget.RecyclerView }
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        (list.getChildAt(0) as android.view.ViewGroup).getChildAt(0).performClick()
        assertEquals("http://live.test/list.m3u", edit.text.toString())
        assertEquals(false, history.isShowing)
    }

    @Test
    fun thePluginDownloadSavesTheServedArchive() {
        System.setProperty("xwalk.host", server.base)
        val activity = openMovieMode() as MovieMainActivity
        activity.findViewById<View>(R.id.tvSetting).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Follows first children down from the window's decor view to the deepest one, which is
        // taken as the download button.
        val button = dialog.window!!.decorView.let { root ->
            generateSequence(root) { (it as? android.view.ViewGroup)?.getChildAt(0) }.last()
        }
        button.performClick()
        // The expected archive name ends with the device's first supported ABI, and the saved
        // zip's plugin.txt must contain exactly this name.
        val name = "crosswalk-apks-23.53.589.4-" + tools.AbiHelper.getAbi() + ".zip"
        val file = File(activity.cacheDir, name)
        // The dialog closing is the signal that the download is done before the zip is opened from
        // the cache folder.
        waitFor { !dialog.isShowing }
        ZipFile(file).use { zip -> assertEquals(name, zip.getInputStream(zip.getEntry("plugin.txt")).reader().readText()) }
    }

    @Test
    fun theLastVideoWatchedIsOfferedAndOpens() {
        val detail = openDetail("Night Train")
        detail.binding.mGridView.measure(0, 0); detail.binding.mGridView.layout(0, 0, 480, 800)
        // Clicking the first item plays it, and the next start of the movie mode reads that play
        // back for the tip.
        detail.binding.mGridView.getChildAt(0).performClick()
        val activity = openMovieMode() as MovieMainActivity
        shadowOf(Looper.getMainLooper()).idle()
        val tip = activity.window.decorView.findViewById<TextView>(R.id.tv)
        // The tip's text is a fixed prefix followed by the video's name and the played item's
        // name.
        assertEquals("上次看到: Night Train HD", tip.text.toString())
        tip.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, started.component!!.className)
        // Tapping the tip opens DetailActivity with the id of the recorded video, which is 102 for
        // Night Train.
        assertEquals("102", started.getStringExtra("id"))
    }

    @Test
    fun subtitleSizeAndDelayStepsAreStored() {
        val detail = openDetail("The River Bend")
        detail.findViewById<View>(R.id.tvSubtitle).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tvSizePlus).performClick()
        dialog.findViewById<View>(R.id.tvSizePlus).performClick()
        dialog.findViewById<View>(R.id.tvSizeMinus).performClick()
        // Two steps up and one step down leave the stored size at 22, and the label in the dialog
        // shows the same number.
        assertEquals(22, Hawk.get<Int>("subtitle_text_size"))
        assertEquals("22", dialog.findViewById<TextView>(R.id.tvSize).text.toString())
        dialog.findViewById<View>(R.id.tvDelayMinus).performClick()
        // The delay steps by 500 from 0: one minus step gives -500, then two plus steps give
        // -500+500+500=500.
        assertEquals(-500, Hawk.get<Int>("subtitle_time_delay"))
        dialog.findViewById<View>(R.id.tvDelayPlus).performClick()
        dialog.findViewById<View>(R.id.tvDelayPlus).performClick()
        assertEquals(500, Hawk.get<Int>("subtitle_time_delay"))
        // The player's subtitle view gets the new delay straight away, not only the stored
        // setting.
        assertEquals(500, detail.controller.binding.subtitleView.delay)
        // The size stays at its bounds.
        repeat(30) { dialog.findViewById<View>(R.id.tvSizePlus).performClick() }
        // Thirty more plus steps stop at the upper bound of 60 instead of going past it.
        assertEquals(60, Hawk.get<Int>("subtitle_text_size"))
    }

    @Test
    fun aSubtitleFoundOnlineIsLoadedIntoThePlayer() {
        // The search address has to be set before the detail page opens.
        System.setProperty("movie.subtitle.url", server.base + "/subtitle/search")
        val detail = openDetail("The River Bend")
        detail.findViewById<View>(R.id.tvSubtitle).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSearchSubtitle).performClick()
        val search = ShadowDialog.getLatestDialog() as com.github.tvbox.osc.ui.dialog.SearchSubtitleDialog
        // Waits for both results to arrive, then compares them through each item's toString.
        waitFor { search.adapter.itemCount == 2 }
        assertEquals(listOf("The River Bend (English)", "The River Bend (Chinese)"), search.adapter.data.map { it.toString() })
        search.gridView.measure(0, 0); search.gridView.layout(0, 0, 480, 800)
        search.gridView.getChildAt(0).performClick()
        // Picking the first result sets the player's playSubtitle to that result's file under the
        // server base, and closes the search dialog.
        assertEquals(server.base + "/subtitle/river-bend.en.srt", detail.controller.playSubtitle)
        assertEquals(false, search.isShowing)
        System.clearProperty("movie.subtitle.url")
    }
}
