/*
 * Fetches proxy configurations via ApiService on the caller's dispatcher. It then launches a
 * main-dispatcher coroutine in the given scope that hands the data to the callback, so invoke may
 * return before the callback runs.
 */
package com.qualenor.browser.utils

import com.qualenor.browser.base.bean.NetProxyData
import com.qualenor.browser.net.ApiService
import com.qualenor.browser.net.NetworkHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dispatch.AppContextHolder

class FetchAndDispatchCoroutine(
    private val success: (List<NetProxyData>?) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Reading the value forces NetworkHolder's lazy setup before the service is looked up.
        NetworkHolder.sharedLazy.value
        val apiService = AppContextHolder.serviceProvider().get() as ApiService
        val response = apiService.getProxyConfigs()
        scope.launch(Dispatchers.Main) {
            DeliverProxyListCoroutine(
                success = success,
                responseData = response
            ).invoke()
        }
    }
}
