/*
 * Fetches the KingKong entry list from the shared network service and returns the wrapped response
 * as is.
 */
package com.qualenor.browser.vm

import app.dispatch.AppContextHolder
import com.qualenor.browser.base.bean.BaseBean
import com.qualenor.browser.base.bean.KingKongData
import com.qualenor.browser.net.NetworkHolder

class FetchKingKongList {
    suspend operator fun invoke(): BaseBean<List<KingKongData>> {
        val repository = NetworkHolder.sharedLazy
        return AppContextHolder.getNetManager().getService().getKingKong()
    }
}
