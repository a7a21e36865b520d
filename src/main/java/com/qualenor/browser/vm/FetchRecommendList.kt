/*
 * Fetches the recommendation list from the shared network service and returns the wrapped response
 * without changing it.
 */
package com.qualenor.browser.vm

import app.dispatch.AppContextHolder
import com.qualenor.browser.base.bean.BaseBean
import com.qualenor.browser.base.bean.RecommendBean
import com.qualenor.browser.net.NetworkHolder

class FetchRecommendList {
    suspend operator fun invoke(): BaseBean<List<RecommendBean>> {
        val repository = NetworkHolder.sharedLazy
        return AppContextHolder.getNetManager().getService().getRecommendations()
    }
}
