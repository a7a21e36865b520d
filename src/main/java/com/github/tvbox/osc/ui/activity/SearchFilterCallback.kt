/*
 * Handles two kinds of four-argument callbacks, chosen by type. Type 0 treats target as a
 * FastSearchActivity and reacts to a filter-tab pick: it switches between the full grid and the
 * filtered grid and feeds cached results to the adapter. Any other type treats target as a tab
 * layout config and moves the attached ViewPager to the picked tab. Only p2 is read in type 0; the
 * other branch reads p2 and p4, and neither reads p1.
 */
package com.github.tvbox.osc.ui.activity

import android.view.View
import android.widget.TextView
import kotlin.jvm.functions.Function4

class SearchFilterCallback(val type: Int, val target: Any) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (type) {
            0 -> {
                val target = target as FastSearchActivity
                // Only the first view in the p2 list is used; its text picks the branch below.
                val key = (p2 as List<*>).get(0) as TextView
                val keyStr = key.text.toString()
                // String equality, so a text built at runtime matches the show-all label here.
                if (keyStr == "全部显示") {
                    target.binding.mGridView.visibility = View.VISIBLE
                    target.binding.mGridViewFilter.visibility = View.GONE
                } else {
                    target.binding.mGridView.visibility = View.GONE
                    target.binding.mGridViewFilter.visibility = View.VISIBLE
                    // The value is cast to non-null String, so a tab text missing from filterMap
                    // throws here.
                    val key = target.filterMap.get(keyStr) as String
                    // A non-empty key updates currentFilterKey and reloads the adapter from
                    // filterCache only when it is not the same object as the current key (a
                    // reference check), so re-picking the shown tab does nothing.
                    if (key.isNotEmpty() && target.currentFilterKey !== key) {
                        target.currentFilterKey = key
                        val filterRes = target.filterCache.get(key)
                        target.adapter.setData(filterRes)
                    }
                }
            }

            else -> {
                // switch the pager page only when the tab was selected by the user
                val target = target as com.angcyo.tablayout.DslTabLayoutConfig
                val postions = p2 as List<*>
                val fromUser = p4 as Boolean
                // The last position in the list is the page to show; for positions [1, 3] the
                // pager moves to page 3.
                val intValue = (postions.last() as Number).toInt()

                val delegate = target.tabLayout._viewPagerDelegate
                if (delegate != null) {
                    // With no pager delegate attached, the tab change never reaches a pager.
                    val pagerDelegate = delegate as com.angcyo.tablayout.delegate.ViewPager1Delegate
                    if (fromUser) {
                        pagerDelegate.viewPager.setCurrentItem(intValue, true)
                    }
                }
                return Unit
            }
        }

        // Type 0 ends here with null, while the other branch has already returned Unit.
        return null
    }
}
