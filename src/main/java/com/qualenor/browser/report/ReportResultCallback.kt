/*
 * Reports a send's result: the optional callback gets true only when the response code is 200.
 */
package com.qualenor.browser.report

import com.qualenor.browser.base.bean.BaseBean

class ReportResultCallback(
    private val success: ((Boolean) -> Unit)?,
    private val responseData: BaseBean<Any>?
) {
    fun run() {
        success?.invoke(responseData?.code == 200)
    }
}
