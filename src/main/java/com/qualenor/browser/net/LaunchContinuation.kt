/*
 * Fires onStart, then starts RequestContinuation on the IO dispatcher and returns without waiting
 * for it.
 */
package com.qualenor.browser.net

import com.qualenor.browser.base.bean.BaseBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CoroutineScope.LaunchContinuation(
    invoke: (suspend () -> BaseBean<*>?),
    owner: RecommendTypeRequester
) {
    try {
        // 请求开始
        (owner.onStart ?: { null }).invoke()
        // 这里切换到 IO 线程执行请求
        launch(Dispatchers.IO) {
            RequestContinuation(invoke, owner)
        }
    } catch (e: Exception) {
        // Only failures from onStart or from launch itself reach here; -1 is the code
        // ResponseMessageContinuation maps to its failure message.
        suspendCoroutineUninterceptedOrReturn<Unit> { RecommendTypeRequester.fetchRecommendType(owner, -1, it) } // 发生异常
    }
}
