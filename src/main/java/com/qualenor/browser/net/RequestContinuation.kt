/*
 * Runs the supplied request and reports a null response as -2 and a non-200 code as that code.
 * Otherwise it delivers the data on the main thread.
 */
package com.qualenor.browser.net

import android.util.Log
import com.qualenor.browser.base.bean.BaseBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RequestContinuation(
    invoke: (suspend () -> BaseBean<*>?),
    owner: RecommendTypeRequester,
) {
    try {
        // Runs on the caller's dispatcher, which is IO when started from LaunchContinuation.
        val recommendTypeListResponse = invoke.invoke()
        Log.d("TAG", "requestRecommendTypeList: +++++++++++++++++ 01 $recommendTypeListResponse")
        when {
            recommendTypeListResponse == null -> {
                suspendCoroutineUninterceptedOrReturn { RecommendTypeRequester.fetchRecommendType(owner, -2, it) }
            }
            recommendTypeListResponse.code != 200 -> {
                suspendCoroutineUninterceptedOrReturn { RecommendTypeRequester.fetchRecommendType(owner, recommendTypeListResponse.code, it) }
            }
            else -> {
                val recommendTypeList = recommendTypeListResponse.data
                // The onComplete and onData handlers run on the main thread.
                withContext(Dispatchers.Main) {
                    DataCallbackContinuation(owner, recommendTypeList)
                }
            }
        }
    } catch (e: Exception) {
        // Exceptions thrown by the handlers inside withContext also end up here and are reported
        // as -1.
        suspendCoroutineUninterceptedOrReturn { RecommendTypeRequester.fetchRecommendType(owner, -1, it) } // 发生异常
        e.printStackTrace()
    }
}
