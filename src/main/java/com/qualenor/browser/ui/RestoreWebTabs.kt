/*
 * Loads the saved web tabs on the IO dispatcher and appends them to the view model's tab list. It
 * then refreshes tabsAdapter and tabsLiveData, makes the selected tab current and posts the scroll
 * task. Last, it attaches browserFragment to mainContent under the given tab's tag, whether or not
 * any tabs were found.
 */
package com.qualenor.browser.ui

import android.util.Log
import com.qualenor.browser.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.WebTabBean

/** The task that scrolls the tab list to the current tab (MainActivityTask 8). */
typealias TabScrollTask = MainActivityTask

suspend fun MainActivity.restoreWebTabs(currentTabBean: WebTabBean?) {
    val list = withContext(Dispatchers.IO) {
        viewModel?.getAllWebTabs()
    }


    Log.d("TAG", "getCurrentWebTab: ------------------ 111111  "+list?.size)
    if (!list.isNullOrEmpty()) {
        var flag:WebTabBean?=null
        list.forEach {
            // If several saved tabs are marked selected, the last one in the list becomes current.
            if(it.isSelected) flag=it
            viewModel?.tabs?.add(it)
        }
        tabsAdapter.notifyDataSetChanged()
        viewModel?.tabsLiveData?.postValue(viewModel?.tabs)
        flag?.let { tab ->
            viewModel?.apply {
                setCurrentTab(tab)
            }
            binding.mainContent.post(TabScrollTask(this, 8))
        }
    }

    // 添加浏览器 Fragment
    supportFragmentManager.beginTransaction()
        .add(R.id.mainContent, browserFragment!!, currentTabBean?.tag)
        ?.commit()
}
