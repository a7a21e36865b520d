/*
 * Sends the stored access code to the verify endpoint on the shared network service and returns
 * the wrapped verification result as is.
 */
package com.qualenor.browser.vm

import app.dispatch.AppContextHolder
import com.qualenor.browser.base.bean.BaseBean
import com.qualenor.browser.base.bean.VerifyBean
import com.qualenor.browser.net.NetworkHolder

class VerifyCodeRequest(private val code:String) {

    suspend operator fun invoke(): BaseBean<VerifyBean> {
        val repository = NetworkHolder.sharedLazy
        return AppContextHolder.getNetManager().getService().verifyAccessCode(code)
    }
}
