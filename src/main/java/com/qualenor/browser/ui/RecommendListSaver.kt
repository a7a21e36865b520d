/*
 * Stores the list given at construction under RECOMMEND_LIST, the key RecommendListReader reads,
 * through ViewUtils.putObject.
 */
package com.qualenor.browser.ui

import com.qualenor.browser.base.bean.RecommendBean
import com.qualenor.browser.utils.ViewUtils

class RecommendListSaver(
    private val recommendList: List<RecommendBean>
) {

    operator fun invoke() {
        ViewUtils.putObject("RECOMMEND_LIST", recommendList)
    }
}
