/*
 * Reacts to a Boolean result; only false does anything, and true is ignored. On false, the tab
 * held in closeTabCallback1 is put back into the list for the active mode, stored through the view
 * model, shown, and made current. The adapter and the second tab are read through Ref.ObjectRef
 * holders at call time, so assignments made to those refs after construction are seen.
 */
package com.qualenor.browser.ui

import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.binding.MainBinding
import kotlin.jvm.internal.Ref
import app.model.HomeModeState
import app.model.PrivacyModeState
import app.model.WebTabBean

class TabCloseCallback(
    tabItem: WebTabBean,
    activity: MainActivity,
    adapter: Ref.ObjectRef<TabListAdapter>,
    item: Ref.ObjectRef<WebTabBean?>
) :
    (Any?) -> Any? {
    private val closeTabCallback1: WebTabBean
    private val closeTabCallback: MainActivity
    private val tabListAdapter: Ref.ObjectRef<TabListAdapter>
    private val tabItem: Ref.ObjectRef<WebTabBean?>

    init {
        closeTabCallback1 = tabItem
        closeTabCallback = activity
        tabListAdapter = adapter
        this.tabItem = item
    }

    override fun invoke(o: Any?): Any? {
        val deleteAll = o as Boolean
        if (!deleteAll) {
            val item2: WebTabBean = closeTabCallback1
            Log.d(
                "WeChatQRCodeActivity",
                "closeTab: +++++++++++++++++++++++   !!!!!!!!!!!!!!! " + item2.tag
            )
            (closeTabCallback.binding as MainBinding).emptyLayout.setVisibility(View.GONE)
            val browserHelper = closeTabCallback.viewModel
            if (browserHelper != null) {
                val mode = browserHelper.tabMode
                // The view model's tab mode picks the list, and any mode other than home or
                // privacy throws.
                val liveData: MutableLiveData<MutableList<WebTabBean>> = (
                        if (mode == HomeModeState) browserHelper.normalTabs
                        else if (mode == PrivacyModeState) browserHelper.privateTabs
                        else throw NoWhenBranchMatchedException())
                // The tab is appended to the existing list object in place and that same object is
                // posted, so observers receive it later on the main thread. A null value skips the
                // add and posts null.
                liveData.value?.add(item2)
                liveData.postValue(liveData.value)
                browserHelper.insertTab(item2)
            }
            tabListAdapter.element.notifyDataSetChanged()
            // The last tab of getCurrentTabs() becomes current; an empty list or a missing view
            // model passes null.
            closeTabCallback.switchTab(
                closeTabCallback.viewModel?.getCurrentTabs()?.lastOrNull()
            )
            // The recycler to scroll is chosen from the tab held in tabItem, not from the view
            // model's mode, and a null tab falls back to the home recycler.
            if (tabItem.element?.isPrivacyMode == true) {
                (closeTabCallback.binding as MainBinding).privacyTabRecycler.scrollToPosition(
                    closeTabCallback.viewModel?.indexOfCurrentTab() ?: 0
                )
            } else {
                (closeTabCallback.binding as MainBinding).tabListRecycler.scrollToPosition(
                    closeTabCallback.viewModel?.indexOfCurrentTab() ?: 0
                )
            }
        }
        return Unit
    }
}
