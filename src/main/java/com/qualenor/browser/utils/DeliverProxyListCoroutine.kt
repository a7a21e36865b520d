/*
 * Holds a proxy config response and passes its data list to the callback; a null response passes
 * null.
 */
package com.qualenor.browser.utils

import com.qualenor.browser.base.bean.BaseBean
import com.qualenor.browser.base.bean.NetProxyData

class DeliverProxyListCoroutine(
    private val success: (List<NetProxyData>?) -> Unit,
    private val responseData: BaseBean<List<NetProxyData>>?
) {
    fun invoke() {
        success.invoke(responseData?.data)
    }
}
