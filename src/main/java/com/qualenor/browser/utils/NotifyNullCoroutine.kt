/*
 * Wraps a proxy-list callback as a suspend block for a coroutine builder; running it always passes
 * null, reporting that no list is available.
 */
package com.qualenor.browser.utils

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.qualenor.browser.base.bean.NetProxyData

class NotifyNullCoroutine(
    private val success: (List<NetProxyData>?) -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        success.invoke(null)
    }
}
