/*
 * Fetches the search engine list from the network API service in a suspend call and returns the
 * response's data, or null when the response is null.
 */
package com.qualenor.browser.ui

import app.dispatch.AppContextHolder
import com.qualenor.browser.base.bean.SearchEgineBean
import com.qualenor.browser.net.ApiService
import com.qualenor.browser.net.NetworkHolder

class SearchEngineListFetcher {

    suspend operator fun invoke(): List<SearchEgineBean>? {
        NetworkHolder.sharedLazy
        val request = AppContextHolder.getNetManager().service
        return request.getSearchEngines()?.data
    }

}
