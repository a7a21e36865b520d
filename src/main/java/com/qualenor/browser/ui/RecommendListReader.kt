/*
 * Reads the recommendation list stored under RECOMMEND_LIST, with a Gson TypeToken keeping the
 * element type RecommendBean for ViewUtils.getObject.
 */
package com.qualenor.browser.ui

import com.google.gson.reflect.TypeToken
import com.qualenor.browser.base.bean.RecommendBean
import com.qualenor.browser.utils.ViewUtils

class RecommendListReader {

    operator fun invoke(): List<RecommendBean>? {
        val type = object : TypeToken<List<RecommendBean>>() {}.type
        return ViewUtils.getObject("RECOMMEND_LIST", type)
    }
}
