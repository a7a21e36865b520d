package com.github.tvbox.osc.base

import android.content.Context
import app.core.AppState
import com.qualenor.browser.App

/**
 * The movie module's view of the application: the app itself, and the address its P2P proxy plays.
 */
object AppContext {
    @JvmField
    val context: Context = AppState.getApp()

    @JvmStatic
    val instance: App
        get() = AppState.getApp()

    @JvmField
    var currentUrl: String = ""
}
