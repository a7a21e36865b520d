/*
 * Fetches the navigation bar entries from the shared network service and returns the wrapped
 * response without changing it.
 */
package com.qualenor.browser.vm

import app.dispatch.AppContextHolder
import com.qualenor.browser.base.bean.BaseBean
import com.qualenor.browser.base.bean.NavigationBean
import com.qualenor.browser.net.NetworkHolder

class FetchNavigationList {
    suspend operator fun invoke(): BaseBean<List<NavigationBean>> {
        val repository = NetworkHolder.sharedLazy
        return AppContextHolder.getNetManager().getService().getNavigationBar()
    }
}
