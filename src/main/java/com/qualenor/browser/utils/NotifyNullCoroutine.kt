package com.qualenor.browser.utils

import com.qualenor.browser.base.bean.NetProxyData

/**
 * Delivers null to the success callback, meaning no proxy list.
 */
class NotifyNullCoroutine(
    private val success: (List<NetProxyData>?) -> Unit
) {
    fun invoke() {
        success.invoke(null)
    }
}
