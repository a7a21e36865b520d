/*
 * Receives WebView find-in-page results for a WebViewFragment and looks up its hosting
 * MainActivity; requireActivity throws IllegalStateException if the fragment is not attached.
 */
package com.qualenor.browser.ui

import android.webkit.WebView

class WebFindListener(fragment: WebViewFragment) : WebView.FindListener {
    private val javaClass: WebViewFragment

    init {
        javaClass = fragment
    }

    override fun onFindResultReceived(
        matchOrdinal: Int,
        matchCount: Int,
        isDoneFinding: Boolean
    ) {
        val mainActivity = javaClass.requireActivity() as MainActivity
    }
}
