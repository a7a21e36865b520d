/*
 * Fetches the navigation bar list from the network API service in a suspend call and returns the
 * response's data, or null when the response is null.
 */
package com.qualenor.browser.ui

import app.dispatch.AppContextHolder
import com.qualenor.browser.base.bean.NavigationBean
import com.qualenor.browser.net.ApiService
import com.qualenor.browser.net.NetworkHolder

class NavigationListFetcher {

    suspend operator fun invoke(): List<NavigationBean>? {
        // The value is read and discarded before the service is taken from AppContextHolder's net
        // manager.
        NetworkHolder.sharedLazy
        val request = AppContextHolder.getNetManager().service
        return request.getNavigationBar()?.data
    }

}
