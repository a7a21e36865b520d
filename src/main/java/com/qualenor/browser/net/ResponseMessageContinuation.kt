/*
 * Calls onComplete, then onResult with the code and a Chinese message: success for 200, failure
 * for -1, no data for -2, otherwise unknown error.
 */
package com.qualenor.browser.net

fun ResponseMessageContinuation(
    owner: RecommendTypeRequester,
    responseCode: Int,
) {
    // 请求完成
    (owner.onComplete ?: { null }).invoke()
    // 触发错误回调
    val message = when(responseCode) {
        200 -> "操作成功"
        -1 -> "操作失败"
        -2 -> "暂无数据"
        else -> "未知错误"
    }
    (owner.onResult ?: { code, string -> }).invoke(responseCode, message)
}
