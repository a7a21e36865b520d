/*
 * Serves as the WebViewClient for one WebViewFragment. Page start and page finish both rewrite the
 * tab's title and url and save the tab. Start also resets per-page state: speech, the collected
 * request list and pageLoaded. Finish sets the theme color, records history and advances
 * currentUrl and previousUrl. Every intercepted request is logged with its file extension into
 * DownloadListener2's items. Requests matched by FileTypeChecker get an empty response while
 * AppState.enabled is set. URLs with the native prefix go to the fragment instead of loading.
 */
package com.qualenor.browser.ui

import android.content.ActivityNotFoundException
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.qualenor.browser.R
import com.qualenor.browser.utils.DownloadListener2
import com.qualenor.browser.utils.FileTypeChecker
import com.qualenor.browser.utils.TtsHolder
import com.qualenor.browser.web.CacheWebViewClient
import app.core.AppState
import app.model.WebInfoBean
import java.io.ByteArrayInputStream
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder

class TabWebViewClient(
    private val fragment: WebViewFragment
) : CacheWebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        fragment.webTab?.let {
            // The bundled home page is titled with first_page. Other pages use their own title,
            // fall back to the url when the title is empty, and use "" when neither exists.
            it.title = if (view?.url.equals("file:///android_asset/home.html")) {
                fragment.requireContext().getString(R.string.first_page)
            } else {
                view?.title?.let { title -> if (title.isEmpty()) url ?: "" else title } ?: ""
            }
            it.url = url ?: ""
            fragment.saveTab(it)
        }
        if(fragment.webView.url == "file:///android_asset/home.html") {
            (fragment.requireActivity() as MainActivity).applyThemeColor(R.color.browser_grad_l2)
        }else{
            fragment.webView.evaluateJavascript("getDominantColor();") {
            }
            fragment.webView.evaluateJavascript(
                "document.querySelector('meta[name=\"theme-color\"]').getAttribute('content')"
            ) { color ->
            }
        }

        fragment.pageLoaded = true
        // Both history calls must run before the two fields below are overwritten, because they
        // read the old currentUrl. A finished url that differs from currentUrl first has the old
        // entry re-recorded with false.
        if (fragment.currentUrl != url) {
            fragment.updateHistory(fragment.currentUrl, fragment.previousUrl, false)
        }
        fragment.pendingNavigation = null
        fragment.updateHistory(url, fragment.currentUrl, true)
        fragment.previousUrl = fragment.currentUrl
        fragment.currentUrl = url ?: ""
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        super.onPageStarted(view, url, favicon)
        fragment.webTab?.let {
            // Same title rule as in onPageFinished.
            it.title = if (view?.url.equals("file:///android_asset/home.html")) {
                fragment.requireContext().getString(R.string.first_page)
            } else {
                view?.title?.let { title -> if (title.isEmpty()) url ?: "" else title } ?: ""
            }
            it.url = url ?: ""
            fragment.saveTab(it)
        }
        if (url.equals("file:///android_asset/home.html")) {
            fragment.searchViewModel.showSearchView("")
        } else {
            fragment.logEvent("EditNoInput")
        }
        TtsHolder.tts?.stop()
        // Clearing here keeps the collected request list limited to the page now loading.
        DownloadListener2.instance.items.clear()
        fragment.pageLoaded = false
        fragment.onPageChanged()
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        val downloadListener=DownloadListener2.instance
        val urlStr=request.url.toString()
        try {
            // shouldInterceptRequest is called off the main thread, so additions to the shared
            // list lock on it.
            synchronized(downloadListener.items) {
                val segment: String = URLDecoder.decode(urlStr,"UTF-8")
                val path = URL(segment).path
                var lastPathSegment = path.split("/").last()
                if (!lastPathSegment.contains(".")) {
                    downloadListener.items.add(
                        WebInfoBean(null, urlStr, System.currentTimeMillis().toString())
                    )
                    return@synchronized
                }
                // For example, "clip.mp4&token" is cut to "clip.mp4".
                if (lastPathSegment.contains("&")) {
                    lastPathSegment = lastPathSegment.split("&").first()
                }
                val extension = lastPathSegment.split(".").last()
                // Extensions of 10 or more characters are dropped. For example, "a.verylongtoken"
                // gives a 13-character extension and is not recorded.
                if (extension.length < 10) {
                    downloadListener.items.add(
                        WebInfoBean(
                            extension,
                            urlStr,
                            System.currentTimeMillis().toString()))
                }
            }
        } catch (e: Exception) {
            // A bad percent escape or a malformed URL only skips recording; the request still
            // continues.
            e.printStackTrace()
        }
        // A request is matched when FileTypeChecker accepts the host, or when knownExtensions
        // contains the last path segment. A malformed URL counts as not matched.
        val isAdURL: Boolean = try {
            val domain = URL(urlStr).host
            val baseUrl = Uri.parse(urlStr).lastPathSegment
            val extensions = FileTypeChecker.knownExtensions
            Log.d("TAG", "isAd: -------------- $domain , $baseUrl , ${extensions.size}")
            FileTypeChecker.hasKnownExtension(URL(urlStr).host) || extensions.contains(
                Uri.parse(urlStr).lastPathSegment
            )
        } catch (ex: MalformedURLException) {
            Log.d("Zorvan", ex.toString())

            false
        }
        // A matched request gets an empty text/plain body while AppState.enabled is set; all
        // others load normally.
        return if (isAdURL && AppState.enabled) WebResourceResponse(
            "text/plain",
            "utf-8",
            ByteArrayInputStream("".toByteArray())
        ) else super.shouldInterceptRequest(
            view,
            request
        )
    }

    /*拦截 页面中获取的url*/
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Native-prefixed URLs are always consumed, even when handleNativeUrl throws
        // ActivityNotFoundException, so the WebView never navigates to them.
        return if (url.startsWith("rocketsandbox://native?")) {
            try {
                Log.d("TAG", "shouldOverrideUrlLoading: ++++++++++++   !!!!!!!!!!  $url")
                fragment.handleNativeUrl(url)
            } catch (e: ActivityNotFoundException) {

            }
            true
        } else {
            super.shouldOverrideUrlLoading(
                view,
                url
            )
        }

    }
}
