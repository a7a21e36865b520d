/*
 * Fetches the recommended search words from the shared network service and returns the wrapped
 * response without changing it.
 */
package com.qualenor.browser.vm

import app.dispatch.AppContextHolder
import com.qualenor.browser.base.bean.BaseBean
import com.qualenor.browser.base.bean.RecommendWordBean
import com.qualenor.browser.net.NetworkHolder

class FetchRecommendWordList {
    suspend operator fun invoke(): BaseBean<List<RecommendWordBean>> {
        val repository = NetworkHolder.sharedLazy
        return AppContextHolder.getNetManager().getService().getRecommendWords()
    }
}
