package com.qualenor.browser.web

/**
 * The lock WebViews are created under (WebViewProvider builds each BaseWebView on a
 * MutableContextWrapper so it can be re-bound to another context). No view is kept between
 * pages, so a destroyed view has nothing to give back ([release]).
 */
class WebViewPool private constructor() {
    val lock = Any()

    fun release() {
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance: WebViewPool by lazy { WebViewPool() }

        /** WebViewProvider's name for [instance]. */
        fun getInstance() = instance
    }
}
