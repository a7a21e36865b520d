package com.qualenor.browser.utils

/**
 * Wraps a no-argument callback so it can be passed and invoked later.
 */
class NotifyCoroutine(
    private val success: () -> Unit
) {
    fun invoke() {
        success.invoke()
    }
}
