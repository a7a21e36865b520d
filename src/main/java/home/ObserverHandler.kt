/*
 * A single LiveData observer whose kind chooses the reaction. Kind 1 rebuilds the home tabs and
 * pages from a category XML. Kinds 2 and 3 forward a LoadState to a fragment's render or an
 * activity's handleEvent. Kind 4 dismisses an ad dialog and runs its close callback, kind 5 runs
 * an action, and any other kind refreshes a WebViewFragment. The target must have the type that
 * its kind casts to, or a ClassCastException is thrown.
 */
package home

import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.Observer
import app.browser.handlers.ActionRunner as SplashAction
import app.core.BaseBindingFragment
import app.viewmodel.LoadState
import movie.binding.HomeFragmentBinding as HomeBinding
import com.blankj.utilcode.util.SizeUtils
import com.github.tvbox.osc.bean.AbsSortXml
import com.github.tvbox.osc.bean.MovieSort
import com.orhanobut.hawk.Hawk
import com.qualenor.browser.base.activity.BaseMVVMActivity
import com.qualenor.browser.dialog.AdDialog
import com.qualenor.browser.ui.WebViewFragment
import homepage.HomeFragment
import homepage.HomePagerAdapter
import homepage.SortRow
import homepage.VideoRow
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import sort.SortHelper
import source.SourceManager

class ObserverHandler(@JvmField val target: Any?, @JvmField val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        when (kind) {
            1 -> {
                val xml = t as AbsSortXml?
                val fragment = target as HomeFragment
                val loadService = fragment.loadService
                // The success view is shown before any content is checked, so it appears even when
                // the XML is null.
                loadService?.showSuccess()
                val classes = xml?.classes
                if (classes != null && classes.sortList != null) {
                    fragment.sortList = SortHelper.buildSortList(
                        SourceManager.getInstance().getHomeSource().key, classes.sortList
                    )
                } else {
                    // When the XML has no classes or sort list, buildSortList is given an empty
                    // list instead of null.
                    fragment.sortList = SortHelper.buildSortList(
                        SourceManager.getInstance().getHomeSource().key, ArrayList<MovieSort.SortData>()
                    )
                }
                // When the built list is empty, the existing tabs and pages are left as they are.
                if (!fragment.sortList.isEmpty()) {
                    (fragment.binding as HomeBinding).tabLayout.removeAllViews()
                    // Tab views and pages are cleared and then added in the same loop, so tab i
                    // always matches page i.
                    val fragments = fragment.fragments
                    fragments.clear()
                    for (data in fragment.sortList as ArrayList<MovieSort.SortData>) {
                        val tabLayout = (fragment.binding as HomeBinding).tabLayout
                        val name = data.name
                        val view = TextView(fragment.hostContext)
                        view.text = name
                        view.gravity = Gravity.CENTER
                        view.setPadding(SizeUtils.dp2px(20.0f), SizeUtils.dp2px(10.0f), SizeUtils.dp2px(5.0f), SizeUtils.dp2px(10.0f))
                        tabLayout.addView(view)
                        // The "my0" entry gets a VideoRow. It carries the XML's videos only when
                        // home_rec is 1 and the list is non-empty; otherwise its videos are null.
                        if (data.id.equals("my0")) {
                            if (Hawk.get("home_rec", 0) == 1 && xml != null) {
                                val videoList = xml.videoList
                                if (videoList != null && videoList.size > 0) {
                                    val page = VideoRow()
                                    page.videos = xml.videoList
                                    fragments.add(page)
                                    continue
                                }
                            }
                            val page = VideoRow()
                            page.videos = null
                            fragments.add(page)
                            continue
                        }
                        val page = SortRow()
                        page.sortData = data
                        fragments.add(page)
                    }
                    // When home_rec is 2, the first tab and the first page are removed together so
                    // they stay aligned. For example, [my0, movies, tv] becomes the tabs movies
                    // and tv backed by two SortRow pages.
                    if (Hawk.get("home_rec", 0) == 2) {
                        (fragment.binding as HomeBinding).tabLayout.removeViewAt(0)
                        fragments.removeAt(0)
                    }
                    (fragment.binding as HomeBinding).viewPager.adapter =
                        HomePagerAdapter(fragment, fragment.childFragmentManager)
                    // The adapter is created only after the fragments list is filled, and the
                    // delegate then links the pager and the tab layout.
                    val binding = fragment.binding as HomeBinding
                    val viewPager = binding.viewPager
                    ViewPager1Delegate(viewPager, binding.tabLayout)
                }
            }

            2 -> {
                // A null LoadState throws here because of the non-null assertion.
                val state = (t as LoadState?)!!
                (target as BaseBindingFragment<*, *>).render(state)
            }

            3 -> {
                val state = (t as LoadState?)!!
                (target as BaseMVVMActivity<*, *>).handleEvent(state)
            }

            4 -> {
                val dialog = target as AdDialog
                dialog.dismiss()
                // The dialog is dismissed before the optional onClose callback runs.
                val onClosed = dialog.onClose
                onClosed?.invoke()
            }

            5 -> {
                (target as SplashAction).invoke()
            }

            else -> {
                (target as WebViewFragment).refreshState()
            }
        }
    }
}
