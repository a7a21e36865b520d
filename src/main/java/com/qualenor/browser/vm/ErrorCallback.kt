/*
 * Turns a (code, message) error callback into the one-argument callback, reporting false whatever
 * the kind or code.
 */
package com.qualenor.browser.vm

class ErrorCallback(val callback: (Any?) -> Any?, val kind: Int) : (Int, String?) -> Unit {
    override fun invoke(code: Int, message: String?) {
        when (kind) {
            0 -> {
                callback.invoke(false)
            }

            1 -> {
                callback.invoke(false)
            }

            else -> {
                callback.invoke(false)
            }
        }
    }
}
