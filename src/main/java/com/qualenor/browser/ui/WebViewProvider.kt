/*
 * Supplies, by id, either a newly built web view for a WebViewFragment or a bookmark-icon reset.
 * Id 0 creates a BaseWebView while holding WebViewPool's lock, wraps the fragment's context in a
 * MutableContextWrapper and installs BrowserChromeClient and CacheWebViewClient before returning
 * it. Any other id sets the add-bookmark drawable on the binding and returns Unit.
 */
package com.qualenor.browser.ui

import android.content.MutableContextWrapper
import app.binding.FragmentWebviewBinding
import com.qualenor.browser.R
import com.qualenor.browser.web.BaseWebView
import com.qualenor.browser.web.BrowserChromeClient
import com.qualenor.browser.web.CacheWebViewClient
import com.qualenor.browser.web.WebViewPool

class WebViewProvider(fragment: WebViewFragment, taskId: Int) :
    () -> Any? {
    private val fragment: WebViewFragment
    private val id: Int

    init {
        this.fragment = fragment
        id = taskId
    }

    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val webViewPool = WebViewPool.getInstance()
                val threadLocalContext = fragment.requireContext()
                val webView: BaseWebView
                // Construction happens under the pool's lock, so it cannot interleave with other
                // code that synchronises on the same lock.
                synchronized(webViewPool.lock) {
                    // MutableContextWrapper allows the base context to be replaced after
                    // construction without rebuilding the view; here it is set again straight
                    // away.
                    webView = BaseWebView(MutableContextWrapper(threadLocalContext), null)
                    (webView.context as MutableContextWrapper).setBaseContext(threadLocalContext)
                    webView.setWebChromeClient(BrowserChromeClient())
                    webView.setWebViewClient(CacheWebViewClient())
                }
                return webView
            }

            else -> {
                (fragment.binding as FragmentWebviewBinding?)?.addBookMark?.setImageDrawable(
                    fragment.requireContext().getDrawable(R.drawable.ic_bookmark_add)
                )
                // A null binding skips the icon change, and Unit is still returned.
                return Unit
            }
        }
    }
}
