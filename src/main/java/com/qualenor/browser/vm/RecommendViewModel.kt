package com.qualenor.browser.vm

import android.app.Activity
import app.viewmodel.BaseViewModel
import com.qualenor.browser.db.WebRoomDatabase

/**
 * The saved sites (favourites, table webBean) of the home page and AlvoTroActivity: the list is
 * published in liveData.
 */
class RecommendViewModel : BaseViewModel() {
    var activity: Activity? = null

    // The saved sites are read when the view model is made (the home page's popup and AlvoTroActivity show them)
    init {
        refresh()
    }

    /** Reads the saved sites again; call it after a site was added or deleted. */
    fun refresh() {
        liveData.value = WebRoomDatabase.instance.webBeanDao().getAll()
    }
}
