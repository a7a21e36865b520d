/*
 * Reports a fixed progress of 100 to the callback.
 */
package com.qualenor.browser.utils

suspend fun progressCoroutine(progress: SuccessCallback) {
    progress(100)
}
