/*
 * Wraps a callback as a suspend block for a coroutine builder; running it calls the callback once
 * and ignores the scope.
 */
package com.qualenor.browser.utils

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class NotifyCoroutine(
    private val success: () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        success.invoke()
    }
}
