/*
 * Handles a string delivered to a WebViewFragment's WebView callback, with the id choosing the
 * action. Id 0 logs the value and looks up the hosting MainActivity. Any other id parses the
 * string as HTML with Jsoup and loads the re-serialised markup back into the fragment's web view.
 */
package com.qualenor.browser.ui

import android.util.Log
import android.webkit.ValueCallback
import org.jsoup.Jsoup

class WebValueCallback(fragment: WebViewFragment, taskId: Int) :
    ValueCallback<String?> {
    private val javaClass: WebViewFragment
    private val id: Int

    init {
        javaClass = fragment
        id = taskId
    }

    override fun onReceiveValue(result: String?) {
        when (id) {
            0 -> {
                Log.e("aaaa", "aaaa color theme-color value :$result")
                val mainActivity = javaClass.requireActivity() as MainActivity
            }
            else -> {
                // A null result fails the non-null assertion before any parsing.
                val newHtml: String = Jsoup.parse(result!!).outerHtml()
                javaClass.getWebView().loadDataWithBaseURL(null, newHtml, "text/html", "UTF-8", null)
            }
        }
    }
}
