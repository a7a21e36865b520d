package com.qualenor.browser.ui.history.viewmodel

import app.model.OfflineBean
import app.viewmodel.LoadState

/** The loaded rows of the offline pages tab. */
class HistoryListState(list: List<*>?) : LoadState() {
    /**
     * Unchecked cast: a wrong element type fails where an element is read, not here.
     */
    @Suppress("UNCHECKED_CAST")
    val items: List<OfflineBean>? = list as List<OfflineBean>?
}
