/*
 * Sets a live source address through the dialog on the my page and opens LiveActivity from the
 * Live page. It then checks the group and channel lists, playing a tapped channel, a
 * password-locked group, and the panel hiding on its own. Groups and channels come from the
 * server's /live path. tap() and password() both run the main looper afterwards, so posted work is
 * done before the next assertion. The steps depend on their order: the cancel check assumes Sports
 * was the last group picked.
 */
package com.github.tvbox.osc

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.github.tvbox.osc.ui.activity.LiveActivity
import com.github.tvbox.osc.ui.activity.MovieMainActivity
import com.talreto.movie_sdk.R
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The live screen: a live source set on the "my" page, opened from the "Live" page, groups and channels. */
@RunWith(RobolectricTestRunner::class)
class LiveTest {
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

    /** The movie mode as the mode popup opens it. */
    private fun movieMain() = openMovieMode() as MovieMainActivity

    private fun rows(list: RecyclerView, id: Int): List<TextView> {
        // Lays the list out in a 480x1600 box so that its rows become children before they are
        // read by the given text view id.
        list.measure(0, 0); list.layout(0, 0, 480, 1600)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById(id) }
    }

    private fun tap(list: RecyclerView, id: Int, text: String) {
        val row = rows(list, id).first { it.text.toString() == text }
        // Climbs from the matching text view to the row that is a direct child of the list and
        // clicks that row; first() throws if no laid-out row has the text.
        generateSequence(row as View) { it.parent as? View }.first { it.parent === list }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun password(text: String?) {
        // Takes the newest dialog as the password prompt: null presses its negative button, and
        // any other text is typed into the first EditText in its window and confirmed.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        if (text == null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        } else {
            // Local recursive search: returns v if it is an EditText, otherwise the first match
            // among a group's children in child order, or null.
            fun edit(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
            edit(dialog.window!!.decorView)!!.setText(text)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theLiveScreenShowsTheSourcesGroupsAndPlaysAPickedChannel() {
        val main = movieMain()
        // The "my" page keeps the live source's address.
        main.findViewById<View>(R.id.tvLive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Using the server's /live path as the address is what makes the groups and channels below
        // come from it.
        main.window.decorView.findViewById<TextView>(R.id.et_url).text = server.base + "/live"
        main.window.decorView.findViewById<View>(R.id.btn_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The "Live" page's button opens the live screen.
        main.findViewById<View>(R.id.movie_nav_live).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.btn_live).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(LiveActivity::class.java.name, started.component!!.className)
        val live = Robolectric.buildActivity(LiveActivity::class.java, started).setup().get()
        waitFor { live.groupAdapter.itemCount > 0 }
        val groups = live.findViewById<RecyclerView>(R.id.mGroupGridView)
        val channels = live.findViewById<RecyclerView>(R.id.mChannelGridView)
        // The panel opens visible with the first group, News, and its two channels listed.
        assertEquals(View.VISIBLE, live.channelListPanel.visibility)
        assertEquals(listOf("News", "Sports", "Late Night (locked)"), rows(groups, R.id.tvChannelGroupName).map { it.text.toString() })
        assertEquals(listOf("City News", "World Report"), rows(channels, R.id.tvChannelName).map { it.text.toString() })

        // A tapped channel plays.
        tap(groups, R.id.tvChannelGroupName, "Sports")
        tap(channels, R.id.tvChannelName, "Match Day")
        // The bar text is a number, two spaces and the channel's name.
        assertEquals("1  Match Day", live.findViewById<TextView>(R.id.tv_channel_bar_name).text.toString())
        assertEquals(server.base + "/live/match.m3u8", live.currentChannel.url)

        // A locked group asks its password: cancel keeps the group shown, a wrong one is refused,
        // the right one shows its channels.
        tap(groups, R.id.tvChannelGroupName, "Late Night (locked)")
        // Cancelling leaves the previous group's channels in the list, so Match Day from Sports is
        // still shown.
        password(null)
        assertEquals(listOf("Match Day"), rows(channels, R.id.tvChannelName).map { it.text.toString() })
        tap(groups, R.id.tvChannelGroupName, "Late Night (locked)")
        password("1111")
        // A wrong password shows this toast text and leaves the channel list with no rows.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertEquals(0, rows(channels, R.id.tvChannelName).size)
        tap(groups, R.id.tvChannelGroupName, "Late Night (locked)")
        password("2468")
        // After the right password, the group's label no longer carries the (locked) suffix.
        assertEquals("Late Night", rows(groups, R.id.tvChannelGroupName)[2].text.toString())
        tap(channels, R.id.tvChannelName, "Jazz Hour")
        assertEquals("2  Jazz Hour", live.findViewById<TextView>(R.id.tv_channel_bar_name).text.toString())
        // Group indexes count from 0: News is 0, Sports is 1, and Late Night is 2.
        assertEquals(2, LiveActivity.currentGroupIndex)

        // The panel slides out 5 s after the last pick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(View.INVISIBLE, live.channelListPanel.visibility)
    }
}
