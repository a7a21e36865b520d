package com.qualenor.browser.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualenor.browser.base.bean.VersionInfo
import kotlinx.coroutines.launch
import app.model.HomeModeState
import app.model.PrivacyModeState
import app.model.WebTabBean
import app.core.AppState
import app.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV
import com.qualenor.browser.ad.AdResultCallback
import com.qualenor.browser.db.WebRoomDatabase
import com.qualenor.browser.utils.HttpClientHolder
import com.qualenor.browser.utils.ViewUtils
import java.net.URLEncoder

class TabViewModel : BaseViewModel() {

    companion object {
        /**
         * Runs AppState.init() on every call before reading the database instance.
         */
        fun getDatabase(): WebRoomDatabase {
            AppState.init()
            return WebRoomDatabase.instance
        }

        /** The same, under the name the Insert*Task classes call it by. */
        fun ensureDatabase(): WebRoomDatabase = getDatabase()
    }

    // 当前活动标签
    val _currentTab = MutableLiveData<WebTabBean?>()
    fun getCurrentTab(): WebTabBean? = _currentTab.value

    /**
     * Searches the list for the active mode; gives -1 when the current tab is absent or null.
     */
    fun indexOfCurrentTab(): Int {
        return when (tabMode) {
            HomeModeState -> normalTabs
            PrivacyModeState -> privateTabs
        }.value!!.indexOf(_currentTab.value)
    }

    // 设置当前活动标签
    fun setCurrentTab(tab: WebTabBean?) {
        // A null tab is ignored and keeps the previous selection; the old tab is deselected and
        // saved first.
        tab?.let {
            //取消当前选中的标签选中状态
            _currentTab.value?.isSelected = false
            _currentTab.value?.let { updateTab(it) }
            //设置新的选中标签
            tab.isSelected = true
            _currentTab.value = tab
            _currentTab.postValue(it)
            updateTab(tab)
        }
    }

    // 标签列表
    val normalTabs: MutableLiveData<MutableList<WebTabBean>> = MutableLiveData(mutableListOf())
    val privateTabs: MutableLiveData<MutableList<WebTabBean>> = MutableLiveData(mutableListOf())
    fun getNormalTabs() = normalTabs.value!!
    fun getPrivateTabs() = privateTabs.value!!
    /**
     * Picks the list by tabMode, so private tabs are returned only in privacy mode.
     */
    /** The normal tabs, as the restore at start fills them (privacy tabs are never stored). */
    val tabs get() = getNormalTabs()
    /** Every stored tab, in the order they were opened. */
    fun getAllWebTabs(): List<WebTabBean> = getDatabase().webTabDao().getAll()
    fun getCurrentTabs() = when (tabMode) {
        HomeModeState -> getNormalTabs()
        PrivacyModeState -> getPrivateTabs()
    }

    // The address or word the home page asks the current tab to open
    val tabsLiveData = MutableLiveData<Any?>()
    // The same, under the names the navigation bar and the home search box set it by
    val loadUrl: MutableLiveData<Any?> get() = tabsLiveData
    val keyword: MutableLiveData<Any?> get() = tabsLiveData
    fun getCurrentTabsLiveData() = when (tabMode) {
        HomeModeState -> normalTabs
        PrivacyModeState -> privateTabs
    }

    val searchUrl: MutableLiveData<String> = MutableLiveData(
        MMKV.defaultMMKV().decodeString("SELECT_WEB_POS", "https://www.baidu.com/s?wd=")
            ?: "https://www.baidu.com/s?wd="
    )
    /** Stores a bookmark (AddBookMarkDialog's OK; callers run it on the IO dispatcher). */
    fun insertBookMark(bean: app.model.BookMarkBean) = InsertWebItemTask(this, bean).run()

    // The engine the site picker selects (ActionCallback 7 names it selectedWeb)
    val selectedWeb: MutableLiveData<String> get() = searchUrl
    /**
     * Keys starting with the default search URL are URL-encoded as UTF-8; other keys pass through
     * unchanged.
     */
    fun search(owner: LifecycleOwner?, key: String, callback: (Any?) -> Any?) {
        val resultCallback = AdResultCallback(arrayListOf(), { callback(it) }, 2)
        val searchKey = if (key.startsWith("https://www.baidu.com/s?wd=")) {
            encodeSearchKey(key)
        } else {
            key
        }
        HttpClientHolder.searchSuggest(owner, searchKey, resultCallback)
    }

    /** The suggestions for typed text, as search() fetches them (the search boxes' watchers). */
    fun showSuggestions(owner: LifecycleOwner?, key: String, callback: (Any?) -> Any?) = search(owner, key, callback)

    var isLoading = false
    var isTabsShowing = false
    var deferTasks = false
    var currentUrl: String? = null
    val scanUrl = MutableLiveData<String>()

    // The version info for the upgrade dialog, fetched once per view model
    val tabEvent = MutableLiveData<VersionInfo?>()
    var isLoaded = false
    fun loadProducts() {
        isLoaded = true
        viewModelScope.launch {
            val info = try { VersionInfoFetcher().invoke().data } catch (e: Exception) { null }
            tabEvent.postValue(info)
        }
    }
    val tabsChangeData = MutableLiveData<Any?>()
    // Whether the tab store has loaded (BottomTabFragment observes it)
    val tabRepoState = MutableLiveData<Boolean?>()
    // The tools dialog's last load result; cleared when the dialog closes
    val loadResult = MutableLiveData<Any?>()
    var isPrivacyEnabled = false
    /**
     * Starts in home mode; insertTab and updateTab persist nothing in any other mode.
     */
    var tabMode: app.model.ModeState = HomeModeState
    // The mode and the current tab's index under the names GlobalLayoutTabScroller reads
    val mode get() = tabMode
    fun currentIndex() = indexOfCurrentTab()

    private fun encodeSearchKey(key: String): String {
        return URLEncoder.encode(key, "UTF-8")
    }

    /*****数据操作*****/
    fun insertTab(tab: WebTabBean) {
        if (tabMode == HomeModeState) {
            //插入数据库
            getDatabase().webTabDao().insert(tab)
            //保存到MMKV
            MMKV.defaultMMKV().putString(AppState.TAB_LIST, ViewUtils.getGson().toJson(tab))
        }
    }

    fun updateTab(item: WebTabBean) {
        if (tabMode==HomeModeState){
            //获取数据库的版本
            val bean = getDatabase().webTabDao().getByTag(item.tag)
            // Tabs with no stored row for their tag are not saved.
            bean?.let {
                //更新选中状态
                it.isSelected = item.isSelected
                //更新隐私模式状态
                it.isPrivacyMode = item.isPrivacyMode
                //保存网址
                it.url = item.url
                //保存标题
                it.title = item.title
                //保存图标
                it.iconBit = item.iconBit
                //更新数据库
                getDatabase().webTabDao().update(it)
                // Only the selected tab overwrites the MMKV entry under tabListKey.
                if (it.isSelected) {
                    MMKV.defaultMMKV().putString(AppState.TAB_LIST, ViewUtils.getGson().toJson(it))
                }
            }
        }
    }
}
