/*
 * Handles two LiveData updates on WebScanActivity with the kinds reversed from
 * RecommendChangeCallback. Kind 0 takes search results, sets which of the tab list, web list,
 * search list and empty layout are shown, and sends the results to the second adapter. Any other
 * kind takes a category index and gives that category's links from recommendViewModel to the first
 * adapter, or null to clear it.
 */
package web.recommend

import com.qualenor.browser.utils.SuccessCallback
import com.qualenor.browser.base.bean.RecommendInfoBean
import com.qualenor.browser.ui.webscan.WebScanActivity
import app.binding.ScanWebBinding
import app.home.web.RecommendWebDelegate

/**
 * 搜索结果回调。
 * 根据 [kind] 的值执行逻辑：
 * * [kind] 为 0：处理搜索结果，控制各 UI 组件的可见性（如空布局、搜索列表），并将数据提交给第二个列表适配器。
 * * 其他：处理选中位置的分类链接列表，并提交给第一个列表适配器。
 *
 * @param activity 搜索界面的 Activity 实例。
 * @param kind 回调类型（0 代表搜索结果，其他代表分类位置变化）。
 */
class SearchResultCallback(
    val activity: WebScanActivity,
    val kind: Int
) : SuccessCallback {

    /**
     * listOrId is a List<RecommendInfoBean>? for kind 0 and an Int? otherwise; a mismatched value
     * fails the cast.
     */
    override fun invoke(listOrId: Any?): Any? {
        when (kind) {
            0 -> {
                val list = listOrId as List<RecommendInfoBean>?
                val keyword = WebScanActivity.Companion.searchKeyword
                // The logged size reads "null" when no list was delivered, and 0 for an empty one.
                android.util.Log.d(
                    "TAG",
                    "searchList: --------------- ${list?.size}" // 可以安全访问
                )
                // 2. 根据搜索结果，更新各个 View 的可见性
                val isEmpty = list?.isEmpty() ?: false // 检查空列表

                // isEmpty is false for a null list, so null takes the else branch and shows the
                // search list with the empty layout.
                if (isEmpty) {
                    // 场景1：搜索结果为空列表
                    activity.binding.searchClose.visibility = android.view.View.GONE
                    activity.binding.emptyLayout.visibility = android.view.View.GONE
                    activity.binding.searchItemList.visibility = android.view.View.GONE
                    // 恢复显示 Tab 列表和 Web 列表
                    activity.binding.tabList.visibility = android.view.View.VISIBLE
                    activity.binding.webList.visibility = android.view.View.VISIBLE
                } else {
                    // 场景2：搜索结果非空或为 null
                    activity.binding.searchClose.visibility = android.view.View.VISIBLE
                    // 如果 list 为 null (即没有搜索结果)
                    if (list == null) {
                        // Only a null list reaches this line. A non-empty list, such as 2 results,
                        // keeps emptyLayout hidden.
                        activity.binding.emptyLayout.visibility = android.view.View.VISIBLE
                    } else {
                        activity.binding.emptyLayout.visibility = android.view.View.GONE
                    }
                    // 显示搜索结果列表，隐藏 Tab 列表和 Web 列表
                    activity.binding.searchItemList.visibility = android.view.View.VISIBLE
                    activity.binding.tabList.visibility = android.view.View.GONE
                    activity.binding.webList.visibility = android.view.View.GONE
                }

                // 3. 提交搜索结果给第二个列表的适配器
                // 如果 list 为 null，则提交一个空的 ArrayList，以清空适配器数据
                (activity.secondListAdapterDelegate.value as RecommendWebDelegate).submitList(list ?: arrayListOf<Any?>())
            }

            else -> {
                // The category index; index!! below throws only when it is null and recommendsLive
                // already holds a list.
                val id = listOrId as Int?
                val keyword = WebScanActivity.Companion.searchKeyword
                // 1. 检查推荐列表中该位置的分类是否有链接
                val linkCount = activity.recommendViewModel
                    .recommendsLive.value?.let { it.getOrNull(id!!) }?.links?.size ?: 0
                // The count is zero when nothing is loaded, the index is out of range, or the
                // category has no links. Each case sends null to the first adapter.
                if (linkCount > 0) {
                    // 记录调试日志
                    android.util.Log.d(
                        "TAG",
                        "createObserver: ++++++++++++++ " +
                                activity.recommendViewModel
                                    .recommendsLive.value?.let { it.getOrNull(id!!) }?.name
                    )
                    // 2. 提交该分类的链接列表给第一个列表的适配器
                    (activity.firstListAdapterDelegate.value as RecommendWebDelegate).submitList(
                        activity.recommendViewModel
                            .recommendsLive.value?.let { it.getOrNull(id!!) }?.links
                    )
                } else {
                    (activity.firstListAdapterDelegate.value as RecommendWebDelegate).submitList(null)
                }
            }
        }

        // The return value only satisfies the SuccessCallback signature.
        return Unit
    }
    
}
