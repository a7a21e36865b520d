/*
 * A chrome client that drives the activity's loading view from page load progress.
 */
package com.qualenor.browser.ui

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import databinding.WebViewBinding

class BrowserChromeClient(
    val activity: WebViewActivity,
    val extras: String?
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Below 80, for example at 79, the title text is reset to the extras string and the
        // loading view shown; from 80 up it is hidden.
        if (newProgress < 80) {
            (activity.binding as WebViewBinding).titleText.setText(extras)
            activity.loadingView?.visibility = View.VISIBLE
        } else {
            activity.loadingView?.visibility = View.GONE
        }
    }
}
