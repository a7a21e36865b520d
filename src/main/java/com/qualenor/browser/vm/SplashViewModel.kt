/*
 * Recognises shortcut-style codes and sends an access code to the verify endpoint, with any
 * request error passed to the caller as false.
 */
package com.qualenor.browser.vm

import android.util.Log
import com.qualenor.browser.vm.ErrorCallback as RequestResponseHandler
import handler.SplashResponseHandler
import app.viewmodel.BaseViewModel
import com.qualenor.browser.utils.AppSettingsStore

class SplashViewModel : BaseViewModel() {

    companion object {
        /**
         * True only for a channel longer than four characters that starts with "#$" and ends with
         * "$#" and whose channel id passes the check: "#$ab$#" qualifies, but "#$$#" is too short.
         */
        fun isShortcutCode(channel: CharSequence?): Boolean {
            return !channel.isNullOrEmpty() && com.bumptech.glide.c.I(
                AppSettingsStore.channelId()
            ) && channel.length >4 && channel.subSequence(0,2).toString()=="#$" && channel.subSequence(channel.length-2,channel.length).toString()=="$#"
        }
    }

    fun requestRecommendTypes(code: String, callback: (Any?) -> Any?) {
        val requester = createNetScope()
        Log.d("TAG", "requestRecommendTypeList: +++++++++++++++++ 011")
        requester.onResult = RequestResponseHandler(callback, 3)
        requester.onData = SplashResponseHandler(4, callback)
        requester.requestRecommendTypes((suspend { VerifyCodeRequest(code)() }) as Function1<*, *>)
    }

}
