/*
 * Runs one of three deferred jobs for a BottomTabFragment, picked by taskId. Id 0 schedules a
 * follow-up after 2000 ms. Id 1 chooses which page to show from the current tab's URL. Any other
 * id realigns the indicator. Each branch reads the owner's view models, fragment cache or binding
 * directly.
 */
package com.qualenor.browser.ui

import java.util.Timer

/**
 * Deferred UI work for [BottomTabFragment]; [taskId] selects which job runs.
 */
class HomeUiTask(val owner: BottomTabFragment, val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                // 延迟
                Timer().schedule(FragmentUpdateTask(owner, 1), 2000L)
            }
            1 -> {
                val currentTab = owner.mainViewModel.getCurrentTab()
                val fragments = owner.fragmentCache
                val webRecommendModel = owner.webRecommdViewModel
                // Stays true when there is no current tab, or its URL is empty or the bundled home
                // page, so the default-page branch below runs.
                var showDefaultPage = true
                if (currentTab != null) {
                    val url = currentTab.url
                    if (!url.isNullOrEmpty() && url != "file:///android_asset/home.html") {
                        showDefaultPage = false
                        // 根据url打开页面
                        val list = webRecommendModel.navigationList.value
                        if (list != null) {
                            val bean = list.firstOrNull()
                            if (bean != null) {
                                // Fragments are cached by jump_url and only the first navigation
                                // entry is looked up; a missing list, entry or cached fragment
                                // shows nothing.
                                val fragment = fragments[bean.jump_url]
                                if (fragment != null) {
                                    owner.showFragment(fragment)
                                }
                            }
                        }
                        // For a real URL, the first navigation fragment is shown first and then
                        // the web fragment is shown with the URL; if newWebFragment is null, only
                        // the navigation fragment change happens.
                        val webFragment = owner.newWebFragment
                        if (webFragment != null) {
                            owner.showWebFragment(webFragment, url)
                        }
                    }
                }
                if (showDefaultPage) {
                    // 显示默认页面
                    val list = webRecommendModel.navigationList.value
                    if (list != null) {
                        val bean = list.firstOrNull()
                        if (bean != null) {
                            val fragment = fragments[bean.jump_url]
                            if (fragment != null) {
                                owner.showFragment(fragment)
                            }
                        }
                    }
                }
            }
            else -> {
                val view = owner.binding?.root
                // Skip while the root view has not been laid out yet
                if (view != null && view.width == 0) {
                    return
                }
                // A null binding passes the width check above, so alignment can still run.
                // alignIndicator is called only when the recommendations list has at least one
                // item, and a null list counts as empty.
                if (owner.webRecommdViewModel.recommendsLive.value.orEmpty().size != 0) {
                    owner.alignIndicator()
                }
            }
        }
    }
}
