/*
 * Handles download requests from the fragment's WebView. URLs containing "http" get a guessed file
 * name and go to showDownloadTipDialog together with an AddDownloadTask. Any other URL shows the
 * error_asset toast. A download that fires before the page finished loading also stops the WebView
 * and steps it back one history entry.
 */
package com.qualenor.browser.ui

import android.util.Log
import android.webkit.DownloadListener
import android.webkit.URLUtil
import com.qualenor.browser.R
import com.qualenor.browser.utils.BrowserHelper

class WebDownloadListener(private val fragment: WebViewFragment) : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // A null url is ignored.
        url?:return
        Log.d("DownloadManager: ", "shouldOverrideUrlLoading: ++++++++++++ !!!!!!!!!!!! $url , $contentDisposition , $contentLength")
        // This is a substring test, so it matches both http and https.
        if (url.contains("http")) {
            fragment.context?.let {
                val s= URLUtil.guessFileName(url, contentDisposition, null)
                com.bumptech.glide.c.showDownloadTipDialog(it,url,s,contentLength,AddDownloadTask(contentLength, url, contentDisposition))
            }
        }else{
            BrowserHelper.showCustomToast(fragment.requireActivity(), fragment.getString(R.string.error_asset))
        }
        // This step applies only while pageLoaded is false, which is the case when the download
        // replaced a page still loading.
        if (!fragment.pageLoaded) {
            fragment.webView().stopLoading()
            fragment.webView().goBack()
        }
    }
}
