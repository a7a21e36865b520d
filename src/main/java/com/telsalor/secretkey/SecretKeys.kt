/*
 * Exposes four strings from native functions in the kw library, and each getter passes the app
 * context from AppContextHolder. The library loads once, when the object is first initialized and
 * before any getter runs.
 */
package com.telsalor.secretkey

import android.content.Context
import app.dispatch.AppContextHolder

object SecretKeys {

    init {
        System.loadLibrary("kw")
    }

    /**
     * Every call goes back into native code, and nothing is cached.
     */
    fun getKey1() = i(AppContextHolder.context)

    fun getKey2() = j(AppContextHolder.context)

    fun getKey3() = k(AppContextHolder.context)

    fun getKey4() = l(AppContextHolder.context)

    // The same keys under the property names KiwiProxyInit reads.
    val key1: String @JvmName("key1") get() = getKey1()
    val key2: String @JvmName("key2") get() = getKey2()
    val key3: String @JvmName("key3") get() = getKey3()
    val key4: String @JvmName("key4") get() = getKey4()

    private external fun i(context: Context): String

    private external fun j(context: Context): String

    private external fun k(context: Context): String

    private external fun l(context: Context): String
}
