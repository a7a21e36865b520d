package com.telsalor.appguard.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.qualenor.browser.utils.BrowserHelper

/**
 * Rounds a view's outline by radiusDp; the view clips to it once clipToOutline is set.
 */
class RoundOutlineProvider(private val radiusDp: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, BrowserHelper.dpToPx(radiusDp).toFloat())
    }
}
