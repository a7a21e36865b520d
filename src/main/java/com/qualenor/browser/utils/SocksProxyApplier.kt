/*
 * Routes WebView traffic through a SOCKS proxy built from proxyIp and proxyPort when the WebView
 * supports proxy override, and then calls success. The override is set on an IO coroutine whose
 * context is a ReportExceptionHandler built from the same apply function.
 */
package com.qualenor.browser.utils

import androidx.webkit.ProxyConfig
import androidx.webkit.ProxyController
import androidx.webkit.WebViewFeature
import com.qualenor.browser.report.ReportExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend inline fun applySocksProxy(
    crossinline success: () -> Unit
) {
    // Without PROXY_OVERRIDE support no proxy is set, but success is still called.
    if(WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE)){
        val proxyAddress = "socks://${proxyIp}:${proxyPort}"
        // The executor runs the completion listener inline, and that listener is empty.
        val applyProxyOverride: () -> Unit = {
            val proxyConfig = ProxyConfig.Builder().addProxyRule(proxyAddress).build()
            ProxyController.getInstance().setProxyOverride(proxyConfig, { it.run() }) {}
        }
        // The proxy is applied in the background; success does not wait for it
        CoroutineScope(ReportExceptionHandler(applyProxyOverride)).launch(Dispatchers.IO) {
            applyProxyOverride()
        }
    }
    success()
}
