package handler

import com.qualenor.browser.base.bean.VerifyBean

/**
 * The data callback of the access-code check (kind 4): the channel id the server returns for the
 * code goes to [callback], an empty string when it returns none.
 */
class SplashResponseHandler(val kind: Int, val callback: Function1<*, *>) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: Any?): Any? {
        (callback as (Any?) -> Any?).invoke((data as VerifyBean?)?.channel_id ?: "")
        return Unit
    }
}
