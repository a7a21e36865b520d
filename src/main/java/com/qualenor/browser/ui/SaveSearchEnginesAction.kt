/*
 * Writes the given engine list under the SEARCH_EGINE key that LoadSearchEnginesAction reads.
 */
package com.qualenor.browser.ui

import com.qualenor.browser.base.bean.SearchEgineBean
import com.qualenor.browser.utils.ViewUtils

class SaveSearchEnginesAction(private val searchEngines: List<SearchEgineBean>) {
    suspend operator fun invoke() {
        ViewUtils.saveData("SEARCH_EGINE", searchEngines)
    }
}
