/*
 * Adds the client id, platform and user-agent headers to every outgoing request before passing it
 * down the chain.
 */
package com.qualenor.browser.net

import android.os.Build
import com.qualenor.browser.report.ReportHeader
import com.qualenor.browser.report.ReportPlatform
import com.qualenor.browser.utils.AppSettingsStore
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces same-named values, and the user-agent is the platform key, "/" and the
        // Android release, e.g. key/14.
        val request = chain.request().newBuilder()
            .header(ReportHeader.CID.getKeyName(), AppSettingsStore.getClientId())
            .header(
                "user-agent",
                ReportPlatform.PLAT_ANDROID.getKeyName() + "/" + Build.VERSION.RELEASE
            )
            .header(
                ReportHeader.PLAT.getKeyName(),
                ReportPlatform.PLAT_ANDROID.getKeyName()
            )
            .build()
        return chain.proceed(request)
    }

}
