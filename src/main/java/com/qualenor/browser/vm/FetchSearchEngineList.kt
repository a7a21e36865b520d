/*
 * Fetches the available search engines from the shared network service and returns the wrapped
 * response without changing it.
 */
package com.qualenor.browser.vm

import app.dispatch.AppContextHolder
import com.qualenor.browser.base.bean.BaseBean
import com.qualenor.browser.base.bean.SearchEgineBean
import com.qualenor.browser.net.NetworkHolder

class FetchSearchEngineList {
    suspend operator fun invoke(): BaseBean<List<SearchEgineBean>> {
        val repository = NetworkHolder.sharedLazy
        return AppContextHolder.getNetManager().getService().getSearchEngines()
    }
}
