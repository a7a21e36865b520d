package com.qualenor.browser.settings

import ApiServer
import android.app.Activity
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import app.model.BookMarkBean
import app.model.HistoryBean
import com.qualenor.browser.R
import com.qualenor.browser.db.WebRoomDatabase
import com.qualenor.browser.home.clearSavedData
import com.qualenor.browser.home.clickText
import com.qualenor.browser.home.idle
import com.qualenor.browser.home.launch
import com.qualenor.browser.home.layOut
import com.qualenor.browser.home.pointAt
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.qualenor.browser.ui.MainActivity
import com.qualenor.browser.ui.settings.CommonSettingsActivity
import com.qualenor.browser.ui.settings.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.android.controller.ActivityController

/**
 * The settings screens as a user goes through them: settings → general settings → a dialog's row.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * The controllers of the screens each test opens, kept so they can be closed after it.
     */
    private val screens = ArrayList<ActivityController<*>>()

    /** Screens of earlier tests belong to earlier processes: a night-mode switch must not recreate them. */
    @Before
    fun forgetScreensOfEarlierTests() {
        // sActivityDelegates is AppCompat's static set of live delegates. A night-mode switch
        // recreates every one of them, including delegates of screens that earlier tests left
        // behind.
        ReflectionHelpers.getStaticField<MutableCollection<*>>(AppCompatDelegate::class.java, "sActivityDelegates").clear()
    }

    @After
    fun closeScreens() {
        // Each screen goes through pause, stop and destroy, and ones already destroyed are
        // skipped.
        screens.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }

    /** Settings, then a tap on "General settings" opens the common settings screen. */
    private fun openCommonSettings(): CommonSettingsActivity {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().also { screens.add(it) }.get()
        settings.findViewById<View>(R.id.commonSettingsTab).performClick()
        val started = shadowOf(settings).nextStartedActivity
        // This checks that the tap starts the common settings screen in particular.
        assertEquals(CommonSettingsActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(CommonSettingsActivity::class.java, started).setup().also { screens.add(it) }.get()
    }

    /** Taps a view of the screen or of a popup laid over it. */
    private fun tap(activity: Activity, id: Int) = activity.window.decorView.findViewById<View>(id).performClick()

    /**
     * TextViews are collected depth-first in child order, so last() picks the one added latest, as
     * in a popup laid over the screen.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * From the main screen as the launcher starts it: the bottom bar's cards, the settings card, general
     * settings, night. The main screen stays open under the settings and lives through the switch (it
     * takes the change itself) with its tab; the mode is kept and applied at the next start.
     */
    @Test
    fun nightModeFromTheSettingsKeepsTheMainScreenAndIsKeptForTheNextStart() {
        pointAt(ApiServer.shared())
        val main = launch() as MainActivity
        val tab = main.currentFragment!!
        clickText(tab.binding!!.llHome, "Cards")
        idle(5)
        // The cards popup's list, found as the latest popup window.
        val cards = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<RecyclerView>(R.id.recyclerView)
        // The list is laid out so the "Settings" row exists as a child.
        layOut(cards)
        clickText(cards, "Settings")
        val settingsStart = shadowOf(main).nextStartedActivity
        val settings = Robolectric.buildActivity(SettingActivity::class.java, settingsStart).setup().also { screens.add(it) }.get()
        settings.findViewById<View>(R.id.commonSettingsTab).performClick()
        val common = Robolectric.buildActivity(CommonSettingsActivity::class.java, shadowOf(settings).nextStartedActivity)
            .setup().also { screens.add(it) }.get()
        tap(common, R.id.darkModeTab)
        tap(common, R.id.nightMode)
        // Idling lets the night-mode change and its restyling finish.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertFalse(main.isDestroyed)
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        // The same fragment instance stays current, so the tab was not rebuilt.
        assertSame(tab, main.currentFragment)
        assertEquals(1, main.viewModel!!.getNormalTabs().size)
        // Restyled, the home's search box (a shape with no colour of its own in the layout) keeps its fill.
        fun shape(v: View): com.hjq.shape.view.ShapeEditText? = v as? com.hjq.shape.view.ShapeEditText
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shape(g.getChildAt(it)) } }
        assertNull(shape(main.window.decorView)!!.shapeDrawableBuilder.solidGradientColors)

        // A new process: the library's default is back; the main screen applies the kept choice.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Starting the main screen applies the kept mode, not the library default set just above.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(Configuration.UI_MODE_NIGHT_YES, next.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        // Saved data is cleared so that this test's choices do not carry into later tests.
        clearSavedData()
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun choosingEnglishReTextsTheOpenScreen() {
        val common = openCommonSettings()
        val label = texts(common.findViewById(R.id.darkModeTab)).single()
        assertEquals("深色模式", label.text.toString())
        tap(common, R.id.languageTab)
        tap(common, R.id.english)
        // The label captured before the switch now reads English, so the open screen was re-texted
        // in place.
        assertEquals("Dark mode", label.text.toString())
        assertEquals("Language", texts(common.findViewById(R.id.languageTab)).single().text.toString())
    }

    @Test
    fun deletingWithOnlyHistoryTickedLeavesBookmarks() {
        val db = WebRoomDatabase.instance
        // One history row and one bookmark are stored, and only the history row should be deleted.
        db.historyDao().insert(HistoryBean(0, 1, "https://seen.test/", "https://seen.test/", "Seen", "", false, 0, 1))
        db.bookmarkDao().insert(BookMarkBean(0, "w", "https://kept.test/", "o", "Kept", "", false, 0, 0, "", 1))
        val common = openCommonSettings()
        tap(common, R.id.delectBrowerData)
        // Cache and history start ticked: untick the cache, leaving history alone.
        tap(common, R.id.browerCache)
        tap(common, R.id.delectBtn)
        // The confirm popup's OK button.
        texts(common.window.decorView).last { it.text.toString() == common.getString(android.R.string.ok) }.performClick()

        // A raw count of the "history" table confirms that it is empty.
        assertEquals(0, db.query("SELECT * FROM history", null).use { it.count })
        assertNotNull(db.bookmarkDao().getByUrl("https://kept.test/"))
    }

    @Test
    fun tickingBookmarksDeletesThem() {
        val db = WebRoomDatabase.instance
        db.bookmarkDao().insert(BookMarkBean(0, "w", "https://gone.test/", "o", "Gone", "", false, 0, 0, "", 1))
        val common = openCommonSettings()
        tap(common, R.id.delectBrowerData)
        // Ticking bookmarks adds them to what gets deleted.
        tap(common, R.id.markPage)
        tap(common, R.id.delectBtn)
        texts(common.window.decorView).last { it.text.toString() == common.getString(android.R.string.ok) }.performClick()

        assertEquals(null, db.bookmarkDao().getByUrl("https://gone.test/"))
    }
}
