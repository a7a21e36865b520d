/*
 * Reads the list saved under the SEARCH_EGINE key, read back through a Gson TypeToken of
 * List<SearchEgineBean>; it may be null.
 */
package com.qualenor.browser.ui

import com.google.gson.reflect.TypeToken
import com.qualenor.browser.base.bean.SearchEgineBean
import com.qualenor.browser.utils.ViewUtils

class LoadSearchEnginesAction() {
    suspend operator fun invoke(): MutableList<SearchEgineBean>? = ViewUtils.getData<MutableList<SearchEgineBean>>(
        "SEARCH_EGINE",
        object : TypeToken<List<SearchEgineBean>>() {}.type
    )
}
