package com.qualenor.browser.ui

/**
 * A second name for WebViewFragment; both name one class.
 */
typealias BrowserFragment2 = WebViewFragment
