package com.qualenor.browser.ad

import com.qualenor.browser.base.bean.BaseBean
import com.qualenor.browser.base.bean.ShaHeAdInfoData
import kotlin.coroutines.Continuation

/**
 * The request AdManager hands to RecommendTypeRequester: the ads of one type. The continuation
 * argument is unused.
 */
class AdFetchTask(
    private val type: String,
    completion: Continuation<*>?
) : suspend () -> BaseBean<List<ShaHeAdInfoData>> {
    /**
     * Each invoke fetches anew for the same type; nothing is cached here.
     */
    override suspend fun invoke() = fetchAdInfoCoroutine(type)
}
