/*
 * Starts the Kiwi SDK, asks it for three local ip/port pairs and keeps only the third pair as the
 * WebView proxy address, which is then applied on the main thread. The Application is stored in
 * AppContextHolder before Kiwi is used. Each ServerToLocal call fills the two StringBuffers passed
 * to it, and its return value is only logged.
 */
package com.qualenor.browser.utils

import android.app.Application
import android.util.Log
import app.dispatch.AppContextHolder
import com.telsalor.secretkey.SecretKeys
import com.kiwi.sdk.Kiwi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend inline fun CoroutineScope.initKiwiProxy(
    context: Application,
    crossinline success: () -> Unit
) {
    AppContextHolder.application = context

    Kiwi.Init(SecretKeys.key1)

    val ip = StringBuffer()
    val port = StringBuffer()
    Kiwi.ServerToLocal(SecretKeys.key2, ip, port).also {
        Log.d("kiwidemo", "setProxy: ip -> $ip")
        Log.d("kiwidemo", "setProxy: port -> $port")
        Log.d("kiwidemo", "setProxy: ret -> $it")
    }

    val ipPush = StringBuffer()
    val portPush = StringBuffer()
    Kiwi.ServerToLocal(SecretKeys.key3, ipPush, portPush).also {
        Log.d("kiwidemo", "setProxy: ipPush -> $ipPush")
        Log.d("kiwidemo", "setProxy: portPush -> $portPush")
        Log.d("kiwidemo", "setProxy: retPush -> $it")
    }

    val ipAG = StringBuffer()
    val portAG = StringBuffer()
    Kiwi.ServerToLocal(SecretKeys.key4, ipAG, portAG).also {
        Log.d("kiwidemo", "setProxy: ipAG -> $ipAG")
        Log.d("kiwidemo", "setProxy: portAG -> $portAG")
        Log.d("kiwidemo", "setProxy: retAG -> $it")
    }

    // The key2 and key3 pairs are only logged; only the key4 pair reaches applySocksProxy.
    proxyIp = "$ipAG"
    proxyPort = "$portAG"

    // launch returns at once, so this function can return before the proxy is applied and success
    // runs.
    launch(Dispatchers.Main) { applySocksProxy(success) }
}
