/*
 * Listens for global layout changes, measures how much of the screen the soft keyboard covers, and
 * moves the find-in-page bar above it. Each callback compares the display or root height with the
 * window's visible frame. In home mode it also reads the system navigation bar height. Whenever
 * the find bar is visible, it sets the bar's translationY or resets it to 0. The keyboard flag and
 * the last height live in shared Ref holders, so their values persist between callbacks.
 */
package com.qualenor.browser.ui

import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import kotlin.jvm.internal.Ref

/**
 * Ref.BooleanRef and Ref.IntRef are mutable holders, so the height written below is seen by the
 * code that created this listener and by later callbacks.
 */
class KeyboardShiftListener(
    val fragment: WebViewFragment,
    val keyboardFlag: Ref.BooleanRef,
    val lastKeyboardHeight: Ref.IntRef
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // A null anywhere in this chain gives a null mode, so the home-mode measurement is
        // skipped.
        val mode = (fragment.searchViewModel?.searchMode?.value?.fragmentMode as String?)
        if (mode == "HomeMode") {
            val r = Rect()
            fragment.requireActivity().window.decorView.getWindowVisibleDisplayFrame(r)
            val dm = DisplayMetrics()
            fragment.requireContext().getSystemService(Context.WINDOW_SERVICE).let {
                (it as WindowManager).defaultDisplay.getMetrics(dm)
            }
            // This is the display height the window cannot see. For example, a 2400 px display
            // with a visible frame from 0 to 1500 gives 900.
            val keyboardHeight = dm.heightPixels - (r.bottom - r.top)

            val context = fragment.requireContext()
            var navHeight = 0
            if (context != null) {
                // Check registered resources for navigation bar height
                val resourceId = context.getResources()
                    .getIdentifier("navigation_bar_height", "dimen", "android")
                if (resourceId > 0) {
                    navHeight = context.getResources().getDimensionPixelSize(resourceId)
                }
            }

            // Keyboard state is checked here but no adjustment is made in home mode
            if (keyboardHeight > navHeight && !keyboardFlag.element) {
            } else if (keyboardHeight <= navHeight) {
                if (keyboardFlag.element) {
                }
            }
        }

        // The find bar is only moved while it is shown.
        if (fragment.binding != null && fragment.binding?.findWebLayout != null && fragment.binding?.findWebLayout?.visibility == View.VISIBLE) {
            val r = Rect()
            fragment.binding?.findWebLayout?.getWindowVisibleDisplayFrame(r)
            val screenHeight =
                fragment.binding?.findWebLayout?.getRootView()?.getHeight()
            // This is the root view height minus the visible frame bottom. For example, 2400 -
            // 1500 = 900, which passes the 200 px threshold below.
            val keypadHeight = screenHeight!! - r.bottom
            if (keypadHeight > 200) { // Keyboard height threshold
                // Keep findWebLayout above the keyboard
                fragment.binding?.findWebLayout?.let {
                    // This lifts the bar onto the keyboard. For example, -(900 - bar height 120 -
                    // stored height 0) = -780. Subtracting the height recorded while the keyboard
                    // was closed removes the gap that exists even without a keyboard.
                    it.translationY =
                        (-((keypadHeight - it.height - lastKeyboardHeight.element))).toFloat()
                }
            } else {
                // Keyboard closed: restore position and remember the height
                fragment.binding?.findWebLayout?.translationY = 0f
                // Only values of 200 or less are stored here, for example 2400 - 2280 = 120. This
                // becomes the baseline subtracted in the translation above.
                lastKeyboardHeight.element = keypadHeight
            }
        }
    }
}
