package com.qualenor.browser.ui.history.viewmodel

import app.model.HistoryBean
import app.viewmodel.LoadState

/** The loaded rows of the history tab. */
class HistoryCollectionState(list: List<*>?) : LoadState() {
    /**
     * Unchecked cast: a wrong element type fails where an element is read, not here.
     */
    @Suppress("UNCHECKED_CAST")
    val items: List<HistoryBean>? = list as List<HistoryBean>?
}
