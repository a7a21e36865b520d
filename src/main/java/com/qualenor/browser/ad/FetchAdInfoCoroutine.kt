/*
 * Suspending wrapper that asks the app's network service for the ads of one type and returns the
 * whole response envelope.
 */
package com.qualenor.browser.ad

import com.qualenor.browser.base.bean.BaseBean
import com.qualenor.browser.base.bean.ShaHeAdInfoData
import app.dispatch.AppContextHolder

/**
 * Must be called from a coroutine.
 */
suspend fun fetchAdInfoCoroutine(adType: String): BaseBean<List<ShaHeAdInfoData>> {
    return AppContextHolder.getNetManager().getService().getAds(adType)
}
