/*
 * Fetches the recommendation list from the network API service in a suspend call, returning the
 * response's data or null when the response itself is null.
 */
package com.qualenor.browser.ui

import app.dispatch.AppContextHolder
import com.qualenor.browser.base.bean.RecommendBean
import com.qualenor.browser.net.ApiService
import com.qualenor.browser.net.NetworkHolder

class RecommendListFetcher {

    suspend operator fun invoke(): List<RecommendBean>? {
        NetworkHolder.sharedLazy
        val request = AppContextHolder.getNetManager().service
        return request.getRecommendations()?.data
    }
}
