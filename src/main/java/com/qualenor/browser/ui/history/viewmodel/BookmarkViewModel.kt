package com.qualenor.browser.ui.history.viewmodel

import androidx.lifecycle.MutableLiveData
import app.event.UpdateEvent
import app.model.HistoryBean
import app.viewmodel.BaseViewModel

/**
 * History tab (table history): allItems holds every loaded row, items the rows shown (the search filter narrows it).
 */
class BookmarkViewModel : BaseViewModel() {
    val allItems: MutableList<HistoryBean> = ArrayList()
    /**
     * A separate list, so narrowing it never removes rows from allItems.
     */
    val items: MutableList<HistoryBean> = ArrayList()
    val updateEvent: MutableLiveData<UpdateEvent> = MutableLiveData()
}
