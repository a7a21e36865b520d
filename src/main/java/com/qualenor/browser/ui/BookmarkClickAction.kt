/*
 * Suspends to check on the IO dispatcher whether the fragment's page is bookmarked, then continues
 * on the caller's dispatcher to either open HistoryActivity with an "index" extra of 0 or
 * configure and show AddBookMarkDialog for the current web view, tab view model and a
 * WebViewBookmarkCallback. The branch after withContext touches views and starts an activity, so
 * the calling coroutine has to run on the main thread.
 */
package com.qualenor.browser.ui

import android.content.Intent
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.BasePopupView
import com.qualenor.browser.R
import com.qualenor.browser.dialog.AddBookMarkDialog
import com.qualenor.browser.ui.history.HistoryActivity
import com.qualenor.browser.utils.BrowserHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import popup.PopupOptions

/** Bookmark icon click: opens HistoryActivity if the page is already bookmarked, else shows AddBookMarkDialog. */
class BookmarkClickAction(val fragment: WebViewFragment) {
    suspend operator fun invoke() {
        // The bookmark lookup runs off the main thread
        val bookmarked = withContext(Dispatchers.IO) {
            fragment.checkBookmarked()
        }

        if (bookmarked) {
            val intent = Intent(fragment.context, HistoryActivity::class.java)
            intent.putExtra("index", 0)
            fragment.startActivity(intent)
        } else {
            val view = fragment.requireContext()
            val webView = fragment.currentWebView()
            val tabViewModel = fragment.tabViewModel
            val callback = WebViewBookmarkCallback(fragment, 1)
            // Several options are assigned twice in this block and the assignments run in order,
            // so the later ones win: the popup ends up destroyed on dismiss, not draggable, and
            // coloured with color_bg_popup rather than 0.
            val options = PopupOptions().apply {
                dismissOnBackPressed = true
                dismissOnTouchOutside = true
                autoDismiss = true
                atView = null
                popupAnimation = null
                hasShadowBg = true
                backgroundColor = 0
                popupWidth = 0
                requestFocus = true
                autoOpenSoftInput = false
                moveUpToKeyboard = true
                enableDrag = true
                centerHorizontal = false
                clickThrough = false
                destroyOnDismiss = false
                blurBackground = false
                offsetX = 0
                var screenHeight: Int
                // If the display metrics can't be read, the stack trace is printed and the height
                // falls back to -1 instead of aborting the popup.
                try {
                    val metrics = view.resources.displayMetrics
                    screenHeight = metrics.heightPixels
                } catch (error: Exception) {
                    error.printStackTrace()
                    screenHeight = -1
                }
                // The popup height is capped at the screen height less dpToPx(160) pixels, so a
                // margin of that size stays uncovered.
                maxHeight = screenHeight - BrowserHelper.dpToPx(160)
                destroyOnDismiss = true
                enableDrag = false
                dismissOnBackPressed = true
                dismissOnTouchOutside = true
                backgroundColor = ContextCompat.getColor(view, R.color.color_bg_popup)
            }
            val popup: BasePopupView =
                AddBookMarkDialog(
                    view,
                    webView,
                    tabViewModel,
                    callback
                )
            // The options have to be attached before show() is called on the popup.
            popup.popupInfo = options
            popup.show()
        }
    }
}
