/*
 * Stores the list given at construction under NAVIGATION_LIST, the key that NavigationListReader
 * reads back, through ViewUtils.putObject.
 */
package com.qualenor.browser.ui

import com.qualenor.browser.base.bean.NavigationBean
import com.qualenor.browser.utils.ViewUtils

class NavigationListSaver(
    private val navigationList: List<NavigationBean>
) {

    operator fun invoke() {
        ViewUtils.putObject("NAVIGATION_LIST", navigationList)
    }
}
