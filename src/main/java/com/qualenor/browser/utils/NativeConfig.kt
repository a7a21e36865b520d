/*
 * Loads the native library "a" on first use of the object and exposes seven strings produced by
 * its native functions from the application context. Every getter calls native code again on each
 * read.
 */
package com.qualenor.browser.utils

import android.content.Context
import app.core.AppState

// The class and native method names are bound by the native library.
object a_2 {
    /**
     * This runs on first access to the object, so a library that fails to load fails at the first
     * read of any value.
     */
    init { System.loadLibrary("a") }

    val valueOne: String
        get() = e(AppState.getApp())
    val valueTwo: String
        get() = f(AppState.getApp())
    val valueThree: String
        get() = h(AppState.getApp())
    val decodedValue: String
        get() {
            // A null array yields an empty string. Each byte is widened to one char, and the mask
            // keeps sign extension, so byte -1 becomes U+FFFF, not U+00FF.
            val bytes = m(AppState.getApp())
            val sb = StringBuilder()
            // a trailing zero byte is skipped
            bytes?.forEachIndexed { i, b ->
                if (b.toInt() != 0 || i != bytes.size - 1) {
                    // A zero byte anywhere but the last position is kept as a NUL character.
                    if (b.toInt() == 0) sb.append(0.toChar())
                    else sb.append((b.toInt() and 0xffff).toChar())
                }
            }
            return sb.toString()
        }
    val valueFour: String
        get() = n(AppState.getApp())
    val valueFive: String
        get() = o(AppState.getApp())
    val valueSix: String
        get() = q(AppState.getApp())

    private external fun e(context: Context): String
    private external fun f(context: Context): String
    private external fun h(context: Context): String
    private external fun m(context: Context): ByteArray?
    private external fun n(context: Context): String
    private external fun o(context: Context): String
    private external fun q(context: Context): String
}
