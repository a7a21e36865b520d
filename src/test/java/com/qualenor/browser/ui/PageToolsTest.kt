package com.qualenor.browser.ui

import ApiServer
import android.widget.SeekBar
import android.widget.TextView
import app.core.AppState
import com.qualenor.browser.R
import com.qualenor.browser.home.clearSavedData
import com.qualenor.browser.home.idle
import com.qualenor.browser.home.openPage
import com.qualenor.browser.home.pointAt
import com.qualenor.browser.home.tap
import com.qualenor.browser.home.tapTool
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The page menu's tools, from the app's start: the tools card, then text size. */
@RunWith(RobolectricTestRunner::class)
class PageToolsTest {
    /** The database outlives a test class: the tabs and history rows written here are removed. */
    @After
    fun emptyTheDatabase() = clearSavedData()

    @Test
    fun textSizeSetsTheTextZoom() {
        pointAt(ApiServer.shared())
        val page = openPage("https://start.test/")
        val root = page.requireActivity().window.decorView
        // The page menu's tools card opens the tools popup, whose first page holds the text size.
        tap(page.binding!!.menuBtn)
        idle(2)
        tapTool(root, AppState.m_Pop_PROTECT)
        // The text size tool sits in the tools popup, not in the first menu.
        tapTool(root, AppState.m_Page_ZOOM_String)
        val seekBar = root.findViewById<SeekBar>(R.id.sizeSeekBar)
        // The bar starts at the page's zoom, 100% being progress 50.
        assertEquals(50, seekBar.progress)
        // Progress 80 is 30 above the 100% point, and it must give a text zoom of 130.
        seekBar.progress = 80
        assertEquals(130, page.webView.settings.textZoom)
        // The label shows the same zoom as the page, with a percent sign.
        assertEquals("130%", root.findViewById<TextView>(R.id.size).text.toString())
    }
}
