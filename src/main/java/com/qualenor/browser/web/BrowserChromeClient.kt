package com.qualenor.browser.web

import android.webkit.WebChromeClient

/** The chrome client a pooled BaseWebView starts with; the tab page's TabChromeClient extends it. */
open class BrowserChromeClient : WebChromeClient() {
    /** The request code of the runtime permission a page asks for (camera, microphone). */
    val permissionRequestCode = 1001
}
