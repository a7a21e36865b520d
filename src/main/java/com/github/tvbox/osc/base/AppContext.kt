package com.github.tvbox.osc.base

import android.content.Context
import app.core.AppState
import com.p2p.P2PClass
import com.qualenor.browser.App

/**
 * The movie module's view of the application: the app itself, and the address its P2P proxy plays.
 */
object AppContext {
    /**
     * Taken from AppState when AppContext is first loaded, so AppState's app must already exist
     * then.
     */
    @JvmField
    var context: Context = AppState.getApp()

    @JvmStatic
    val instance: App
        get() = AppState.getApp()

    @JvmField
    var currentUrl: String = ""

    /** The host the P2P proxy listens on. */
    @JvmField
    var localHost: String = "127.0.0.1"

    /** The P2P engine serving the address (P2PClass.server; null while none runs). */
    @JvmStatic
    fun proxyServer() = P2PClass.server
}
