package com.qualenor.browser.ui.history.viewmodel

import androidx.lifecycle.MutableLiveData
import app.event.UpdateEvent
import app.model.OfflineBean
import app.viewmodel.BaseViewModel

/**
 * Offline pages tab (table offline): allItems holds every loaded row, items the rows shown (the search filter narrows it).
 */
class CacheViewModel : BaseViewModel() {
    val allItems: MutableList<OfflineBean> = ArrayList()
    /**
     * Kept apart from allItems, so filtering the shown rows leaves the loaded ones intact.
     */
    val items: MutableList<OfflineBean> = ArrayList()
    val updateEvent: MutableLiveData<UpdateEvent> = MutableLiveData()
}
