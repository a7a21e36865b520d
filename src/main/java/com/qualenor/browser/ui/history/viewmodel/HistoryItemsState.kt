package com.qualenor.browser.ui.history.viewmodel

import app.model.BookMarkBean
import app.viewmodel.LoadState

/** The loaded rows of the bookmarks tab. */
class HistoryItemsState(list: List<*>?) : LoadState() {
    /**
     * Unchecked cast: a wrong element type fails where an element is read, not here.
     */
    @Suppress("UNCHECKED_CAST")
    val items: List<BookMarkBean>? = list as List<BookMarkBean>?
}
