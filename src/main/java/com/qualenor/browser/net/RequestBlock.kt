package com.qualenor.browser.net

import com.qualenor.browser.base.bean.BaseBean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block RecommendTypeRequester.requestRecommendTypes launches in its scope: the request (a
 * suspend function) goes to LaunchContinuation. The continuation argument is unused.
 */
class RequestBlock(
    private val owner: RecommendTypeRequester,
    private val request: Function1<*, *>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The cast is unchecked: a request of another shape is not caught here, only once
     * LaunchContinuation calls it.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        scope.LaunchContinuation(request as suspend () -> BaseBean<*>?, owner)
}
