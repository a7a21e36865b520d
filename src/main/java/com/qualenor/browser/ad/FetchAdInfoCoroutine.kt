package com.qualenor.browser.ad

import com.qualenor.browser.base.bean.BaseBean
import com.qualenor.browser.base.bean.ShaHeAdInfoData
import com.qualenor.browser.net.ApiService
import common.AppContextHolder

/**
 * Must be called from a coroutine; the provider's result is cast to ApiService and throws if it is
 * another type.
 */
suspend fun fetchAdInfoCoroutine(adType: String): BaseBean<List<ShaHeAdInfoData>> {
    return (AppContextHolder.apiServiceProvider().get() as ApiService).getAds(adType)
}
