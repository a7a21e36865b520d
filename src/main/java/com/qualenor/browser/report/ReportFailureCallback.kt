package com.qualenor.browser.report

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reports a failed send by invoking the optional callback with false; does nothing when no
 * callback was given. The continuation argument is unused.
 */
class ReportFailureCallback(
    private val success: ((Boolean) -> Unit)?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        success?.invoke(false)
    }
}
