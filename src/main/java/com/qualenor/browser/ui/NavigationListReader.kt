/*
 * Reads the navigation list that NavigationListSaver stores under the NAVIGATION_LIST key, with a
 * Gson TypeToken giving ViewUtils the full generic List<NavigationBean> type.
 */
package com.qualenor.browser.ui

import com.google.gson.reflect.TypeToken
import com.qualenor.browser.base.bean.NavigationBean
import com.qualenor.browser.utils.ViewUtils

class NavigationListReader {

    operator fun invoke(): List<NavigationBean>? {
        val type = object : TypeToken<List<NavigationBean>>() {}.type
        return ViewUtils.getObject("NAVIGATION_LIST", type)
    }
}
