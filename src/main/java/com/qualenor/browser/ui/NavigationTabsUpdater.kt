/*
 * Dispatches on kind to serve four callbacks of BottomTabFragment. Kind 0 rebuilds the bottom bar
 * from a NavigationBean list and fills the fragment cache. Kind 1 switches between the home
 * content and the web fragment by keyword. Kind 2 writes the tab count onto tabMarkView, and any
 * other kind passes a keyword to the web fragment's search. Branches 0 to 2 change views, so they
 * must run on the main thread.
 */
package com.qualenor.browser.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.qualenor.browser.R
import com.qualenor.browser.base.bean.NavigationBean
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.utils.ViewUtils
import app.browser.handlers.DownloadFragment
import app.home.web.ClickHandler
import web.recommend.RecommendFragment
import java.util.Timer

/**
 * Callbacks of BottomTabFragment: builds the bottom tab bar from the navigation list, shows or hides the
 * web fragment by search keyword, updates the page count and forwards a keyword to the web fragment.
 */
class NavigationTabsUpdater(
    val owner: BottomTabFragment,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as List<NavigationBean>?
                if (!list.isNullOrEmpty()) {
                    val fragment = owner
                    fragment.binding?.llHome?.removeAllViews()
                    // The last list entry is flagged as selected before the tabs are built, and
                    // the bean is changed in place.
                    list.lastOrNull()?.is_select = true
                    var index = 0
                    for (navigation in list) {
                        val currentIndex = index++
                        val jumpUrl = navigation.jump_url
                        if (jumpUrl != null) {
                            // Only dragon_home, dragon_download and dragon_web_type put a fragment
                            // into fragmentCache. Other values, dragon_mark included, add nothing,
                            // and a repeated key replaces the earlier entry.
                            val cache = fragment.fragmentCache
                            when (jumpUrl) {
                                "dragon_home" -> {
                                    // tabManager!! throws if the tab manager is not set yet.
                                    cache["dragon_home"] = fragment.tabManager!!
                                }
                                "dragon_download" -> cache["dragon_download"] = DownloadFragment()
                                "dragon_web_type" -> {
                                    val viewModel = fragment.viewModel!! as TabViewModel
                                    cache["dragon_web_type"] = RecommendFragment(
                                        fragment.webRecommdViewModel,
                                        viewModel
                                    )
                                }
                            }
                        }
                        // Only the first six entries get a tab view, while later entries still
                        // fill the cache above. With eight entries, indices 0 to 5 are shown and 6
                        // and 7 are not.
                        if (currentIndex < 6) {
                            // The dragon_mark entry reuses tabMarkView, which holds the pageCount
                            // text set by kind 2, instead of inflating a new tab.
                            val view = if (navigation.jump_url == "dragon_mark") {
                                fragment.tabMarkView
                            } else {
                                fragment.layoutInflater.inflate(R.layout.item_bottom_navigation_tab, null)
                            }
                            val name = navigation.name
                            if (name != null && view != null) {
                                val textView = view.findViewById<TextView>(R.id.tabName)
                                if (textView != null) {
                                    // A name may be a string resource id, a String, or any other
                                    // object, which is shown through toString().
                                    if (name is Int) {
                                        com.bumptech.glide.c.setTextRes(textView, name)
                                    } else if (name is String) {
                                        ViewUtils.setText(textView, name)
                                    } else {
                                        textView.text = name.toString()
                                    }
                                }
                            }
                            if (view != null) {
                                BottomTabFragment.bindTabIcon(view, navigation)
                            }
                            view?.setOnClickListener(ClickHandler(15, navigation, fragment))
                            fragment.binding?.llHome?.addView(view)
                            // Width 0 with weight 1 and height -1 (match parent) splits llHome
                            // evenly, so four tabs each get a quarter of the width.
                            view?.layoutParams = LinearLayout.LayoutParams(0, -1, 1.0f)
                        }
                    }
                    // FragmentUpdateTask runs 200 ms later on the Timer's own thread, after the
                    // views have been added.
                    Timer().schedule(FragmentUpdateTask(fragment, 0), 200L)
                }
            }
            1 -> {
                val keyword = value as String?
                val fragment = owner
                if (keyword.isNullOrEmpty()) {
                    // An empty keyword restores the normal content and hides the web page.
                    fragment.binding?.viewContent?.visibility = View.VISIBLE
                    fragment.binding?.llHome?.visibility = View.VISIBLE
                    fragment.binding?.webContent?.visibility = View.INVISIBLE
                    if (fragment.webFragment != null) {
                        fragment.requireActivity().supportFragmentManager
                            .beginTransaction()
                            .hide(fragment.webFragment!!)
                            .commit()
                    }
                    fragment.currentFragment?.let {
                        fragment.requireActivity().supportFragmentManager
                            .beginTransaction()
                            .show(it)
                            .commit()
                    }
                } else {
                    // resolveInput turns a non-empty keyword into what showWebFragment loads in
                    // newWebFragment; nothing is loaded when newWebFragment is null.
                    fragment.binding?.webContent?.visibility = View.VISIBLE
                    fragment.newWebFragment?.let {
                        fragment.showWebFragment(it, BrowserHelper.resolveInput(keyword))
                    }
                }
            }
            2 -> {
                val items = value as List<*>
                // Counts up to 99 are shown as the number and 100 or more as 99+, so 7 tabs show 7
                // and 150 show 99+.
                if (items.size < 100) {
                    owner.tabMarkView?.let { view ->
                        view.findViewById<TextView>(R.id.pageCount)?.let {
                            ViewUtils.setText(it, items.size.toString())
                        }
                    }
                } else {
                    owner.tabMarkView?.let { view ->
                        view.findViewById<TextView>(R.id.pageCount)?.let {
                            ViewUtils.setText(it, "99+")
                        }
                    }
                }
            }
            else -> {
                val keyword = value as String?
                if (keyword != null) {
                    (owner.webFragment as WebViewFragment).openKeywordSearchOrUrl(keyword)
                }
            }
        }
    }
}
