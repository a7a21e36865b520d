package com.qualenor.browser.net

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block RecommendTypeRequester.fetchRecommendType runs on the main dispatcher: it hands the
 * result code to ResponseMessageContinuation. The continuation argument is unused.
 */
class MainResultBlock(
    private val owner: RecommendTypeRequester,
    private val code: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs on the main dispatcher, so ResponseMessageContinuation is built on the main thread;
     * scope goes unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = ResponseMessageContinuation(owner, code)
}
