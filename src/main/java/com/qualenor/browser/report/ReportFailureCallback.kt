package com.qualenor.browser.report

/**
 * Reports a failed send by invoking the optional callback with false; does nothing when no
 * callback was given.
 */
class ReportFailureCallback(
    private val success: ((Boolean) -> Unit)?
) {
    fun run() {
        success?.invoke(false)
    }
}
