package com.qualenor.browser.vm

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import app.core.AppState
import app.viewmodel.BaseViewModel
import com.qualenor.browser.base.bean.NavigationBean
import com.qualenor.browser.base.bean.RecommendBean
import com.qualenor.browser.base.bean.RecommendInfoBean
import com.qualenor.browser.base.bean.SearchEgineBean
import com.qualenor.browser.base.bean.RecommendWordBean
import app.model.SearchWebBean
import com.qualenor.browser.ui.NavigationListSaver
import com.qualenor.browser.ui.RecommendListSaver

class WebScanSearchViewModel: BaseViewModel() {

    val recommendsLive = MutableLiveData<List<RecommendBean>>(ArrayList())

    var linkList = ArrayList<RecommendInfoBean>()

    val loadingLive = MutableLiveData<Boolean>()


    val recommendTypesLive = MutableLiveData<ArrayList<Any>>(ArrayList())
    val recommendWords = MutableLiveData<List<RecommendWordBean>>(ArrayList())

    var activity: Activity? = null

    /** The bottom navigation entries (SplashDataLoader and requestNavigationList set them). */
    val navigationList = MutableLiveData<List<NavigationBean>>()

    /** The address the home view shows (HomeBrowserView observes it). */
    val currentUrl = MutableLiveData<String>()

    /** The home page's cache key (day or night home); BottomTabFragment aligns its indicator when it changes. */
    val homeCacheKey = MutableLiveData<String>()

    /** The site directory: published through setRecommendList and kept for the next start. */
    fun requestRecommendTypeList() {
        val requester = createNetScope()
        requester.onData = { data: Any? ->
            val list = (data as List<RecommendBean>?) ?: ArrayList()
            setRecommendList(list)
            RecommendListSaver(list)()
        }
        requester.requestRecommendTypes((suspend { FetchRecommendList()() }) as Function1<*, *>)
    }

    /** The bottom navigation entries, kept for BottomTabFragment. */
    fun requestNavigationList() {
        val requester = createNetScope()
        requester.onData = { data: Any? ->
            (data as List<NavigationBean>?)?.let {
                navigationList.value = it
                NavigationListSaver(it)()
            }
        }
        requester.requestRecommendTypes((suspend { FetchNavigationList()() }) as Function1<*, *>)
    }

    /** The search engines, kept in AppState.tabCacheF the way SplashActivity.saveSearchEngines keeps them. */
    fun requestSearchEngineList() {
        val requester = createNetScope()
        requester.onData = { data: Any? ->
            val engines = data as List<SearchEgineBean>?
            if (!engines.isNullOrEmpty()) {
                AppState.tabCache.clear()
                AppState.tabCache.addAll(engines.map { SearchWebBean(it.name, it.domain, null, it.image_url) })
            }
        }
        requester.requestRecommendTypes((suspend { FetchSearchEngineList()() }) as Function1<*, *>)
    }


    /**
     * Uses setValue, so it must run on the main thread.
     */
    fun setRecommendList(list: List<RecommendBean>) {
        recommendsLive.value = list
        // linkList is rebuilt from scratch, holding every recommendation's links in order; null or
        // empty lists are skipped.
        linkList = ArrayList()
        list.forEach {
            if ((it.links?.size?:0)>0) {
                linkList.addAll(it.links!!)
            }
        }
    }


}
