/*
 * Calls onComplete, then onData with the result; absent handlers become no-ops.
 */
package com.qualenor.browser.net

fun DataCallbackContinuation(owner: RecommendTypeRequester, data: Any?) {
    // 请求完成
    (owner.onComplete ?: { null }).invoke()
    // 触发回调事件
    (owner.onData ?: { null }).invoke(data)
}
