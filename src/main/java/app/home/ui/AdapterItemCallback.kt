/*
 * Turns list item taps into navigation for the home screen. The object is a two-argument function,
 * and `kind` decides how those arguments are read. For kind 0 they are (index, adapter): the last
 * position opens AlvoTroActivity, and any other position pushes the WebBean's webUrl into
 * mainViewModel.tabsLiveData. Every other kind takes (adapter, index) and pushes the
 * RecommendInfoBean's domain instead. The function always returns Unit.
 */
package app.home.ui

import android.content.Intent
import app.adapter.BaseAdapter
import app.model.WebBean
import com.qualenor.browser.base.bean.RecommendInfoBean
import com.qualenor.browser.ui.alvotro.AlvoTroActivity

class AdapterItemCallback(
    private val fragment: WebHomeFragment,
    private val kind: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(o2: Any?, o3: Any?): Any? {
        when (kind) {
            0 -> { // 收藏列表点击：最后一项打开收藏页，其余打开对应网址
                val index = o2 as Int
                val adapter = o3 as BaseAdapter
                // Only the adapter's last position opens the screen. For example, with 5 items,
                // index 4 starts the activity and indices 0–3 open their URLs.
                if (index == (adapter.itemCount - 1)) {
                    val context = fragment.requireActivity()
                    // The view model goes into a static field before startActivity, so it is
                    // already set when the new activity is launched.
                    AlvoTroActivity.sharedHelper = fragment.mainViewModel
                    context.startActivity(Intent().apply {
                        setClass(context, AlvoTroActivity::class.java)
                    })
                } else {
                    // getOrNull gives null for an out-of-range index, so tabsLiveData receives
                    // null instead of throwing. An item that is not a WebBean fails the cast with
                    // ClassCastException.
                    fragment.mainViewModel.tabsLiveData.value =
                        (adapter.items.getOrNull(index) as WebBean?)?.webUrl
                }
            }
            // From here on the argument order is swapped compared with kind 0: the adapter comes
            // first and the index second.
            1 -> {
                val adapter = o2 as BaseAdapter
                val index = o3 as Int
                fragment.mainViewModel.tabsLiveData.value =
                    (adapter.items.getOrNull(index) as RecommendInfoBean?)?.domain
            }
            2 -> {
                val adapter = o2 as BaseAdapter
                val index = o3 as Int
                fragment.mainViewModel.tabsLiveData.value =
                    (adapter.items.getOrNull(index) as RecommendInfoBean?)?.domain
            }
            3 -> {
                val adapter = o2 as BaseAdapter
                val index = o3 as Int
                fragment.mainViewModel.tabsLiveData.value =
                    (adapter.items.getOrNull(index) as RecommendInfoBean?)?.domain
            }
            else -> {
                val adapter = o2 as BaseAdapter
                val index = o3 as Int
                fragment.mainViewModel.tabsLiveData.value =
                    (adapter.items.getOrNull(index) as RecommendInfoBean?)?.domain
            }
        }
        // Unit satisfies the function's Any? return type. Callers get nothing useful back.
        return Unit
    }
}
