package com.qualenor.browser.ui.history.viewmodel

import androidx.lifecycle.MutableLiveData
import app.event.UpdateEvent
import app.model.BookMarkBean
import app.viewmodel.BaseViewModel

/**
 * Bookmarks tab (table bookmark): allItems holds every loaded row, items the rows shown (the search filter narrows it).
 */
class HistoryViewModel : BaseViewModel() {
    val allItems: MutableList<BookMarkBean> = ArrayList()
    /**
     * A separate list, so narrowing it never removes rows from allItems.
     */
    val items: MutableList<BookMarkBean> = ArrayList()
    val updateEvent: MutableLiveData<UpdateEvent> = MutableLiveData()
}
