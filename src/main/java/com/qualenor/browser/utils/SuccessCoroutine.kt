/*
 * Calls the success callback with null, meaning no result is passed.
 */
package com.qualenor.browser.utils

suspend fun successCoroutine(success: SuccessCallback) {
    success(null)
}
