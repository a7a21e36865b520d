/*
 * Requests version info through the shared network service, passing "1.0.2" and "android", and
 * suspends until it returns.
 */
package com.qualenor.browser.ui

import com.qualenor.browser.base.bean.BaseBean
import com.qualenor.browser.base.bean.VersionInfo
import com.qualenor.browser.net.NetworkHolder

class VersionInfoFetcher {
    suspend operator fun invoke(): BaseBean<VersionInfo?> =
        (NetworkHolder.sharedLazy.value as NetworkHolder).service.getVersionInfo("1.0.2", "android")
}
