/*
 * Loads the splash screen's data in three stages that run one after another, then falls back to a
 * built-in navigation list. Each stage awaits an IO fetch. On a non-null result it starts a
 * separate IO job to store the result and passes the result on at once. On an exception it awaits
 * a read of the stored copy instead. Stage one fills the view model's navigation list, stage two
 * goes to setRecommendList, and stage three goes to SplashActivity.saveSearchEngines.
 */
package com.qualenor.browser.ui

import com.qualenor.browser.R
import com.qualenor.browser.base.bean.NavigationBean
import com.qualenor.browser.base.bean.RecommendBean
import com.qualenor.browser.base.bean.SearchEgineBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 闪屏页数据加载协调器
 */
class SplashDataLoader(private val activity: SplashActivity) {

    /**
     * As an extension on CoroutineScope, its async and launch jobs belong to the caller's scope;
     * load returns without waiting for the save jobs it started.
     */
    suspend fun CoroutineScope.load() {
        // 1. 获取导航数据
        try {
            // Awaited at once, so the fetch runs on IO but the stages never overlap.
            val firstResult = async(Dispatchers.IO) {
                fetchFirst()
            }.await()

            // A null result is neither stored nor shown and does not start the fallback, which
            // only runs on an exception; the list keeps its previous value.
            if (firstResult != null) {
                // Not awaited, so the UI update below goes ahead while the save is still running.
                launch(Dispatchers.IO) {
                    saveFirst(firstResult)
                }

                // 更新UI
                activity.splashViewModel.navigationList.value = firstResult
            }
        } catch (e: Exception) {
            e.printStackTrace()

            // 使用备用方案
            val cacheData = async(Dispatchers.IO) {
                // An exception here is caught and yields no data, so the remaining stages still run.
                try {
                    fetchFirstFallback()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }.await()

            // A null stored copy leaves the navigation list untouched; step 4 below supplies
            // defaults in that case.
            if (cacheData != null) {
                activity.splashViewModel.navigationList.value = cacheData
            }
        }

        // 2. 获取第二组数据
        try {
            val tabResult = async(Dispatchers.IO) {
                fetchSecond()
            }.await()

            // As in stage one, a null list is skipped without trying the stored copy.
            if (tabResult != null) {
                launch(Dispatchers.IO) {
                    saveSecond(tabResult)
                }

                activity.splashViewModel.setRecommendList(tabResult)
            }
        } catch (e: Exception) {
            e.printStackTrace()

            // 使用备用方案
            val cacheData = async(Dispatchers.IO) {
                try {
                    fetchSecondFallback()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }.await()

            if (cacheData != null) {
                activity.splashViewModel.setRecommendList(cacheData)
            }
        }

        // 3. 获取第三组数据
        try {
            val thirdResult = async(Dispatchers.IO) {
                fetchThird()
            }.await()

            if (thirdResult != null) {
                launch(Dispatchers.IO) {
                    saveThird(thirdResult)
                }

                // Unlike the first two stages, the search engines are not put into the view model
                // but handed to SplashActivity together with the activity.
                SplashActivity.saveSearchEngines(activity, thirdResult)
            }
        } catch (e: Exception) {
            e.printStackTrace()

            // 使用备用方案
            val cacheData = async(Dispatchers.IO) {
                try {
                    fetchThirdFallback()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }.await()

            if (cacheData != null) {
                // Gets the same call as a fresh fetch, so both sources are handled alike.
                SplashActivity.saveSearchEngines(activity, cacheData)
            }
        }

        // 4. 如果数据为空，使用默认配置
        if (activity.splashViewModel.navigationList.value.isNullOrEmpty()) {
            // Both defaults are ROUTE entries, a first page and a menu tab, built from string and
            // drawable resource ids.
            activity.splashViewModel.navigationList.value = arrayListOf(
                NavigationBean(
                    name = R.string.first_page,
                    un_icon = R.drawable.ic_home_tab_no,
                    icon = R.drawable.ic_home_tab,
                    jump_url = "dragon_home",
                    jump_type = NavigationBean.ROUTE
                ),
                NavigationBean(
                    name = R.string.menu,
                    un_icon = R.drawable.ic_menu_tab,
                    icon = R.drawable.ic_menu_tab,
                    jump_url = "dragon_select_card",
                    jump_type = NavigationBean.ROUTE
                )
            )
        }
    }

    // The three stages are the navigation bar, the recommendations and the search engines: each
    // fetched from the server, kept for the next start, and read back from there on failure.
    private suspend fun fetchFirst(): List<NavigationBean>? = NavigationListFetcher()()

    /**
     * Used only when fetchFirst throws.
     */
    private suspend fun fetchFirstFallback(): List<NavigationBean>? = NavigationListReader()()

    private suspend fun saveFirst(list: List<NavigationBean>) = NavigationListSaver(list)()

    private suspend fun fetchSecond(): List<RecommendBean>? = RecommendListFetcher()()

    private suspend fun fetchSecondFallback(): List<RecommendBean>? = RecommendListReader()()

    private suspend fun saveSecond(list: List<RecommendBean>) = RecommendListSaver(list)()

    private suspend fun fetchThird(): List<SearchEgineBean>? = SearchEngineListFetcher()()

    private suspend fun fetchThirdFallback(): List<SearchEgineBean>? = LoadSearchEnginesAction()()

    private suspend fun saveThird(list: List<SearchEgineBean>) = SaveSearchEnginesAction(list)()

}
