/*
 * Reacts to two LiveData updates for RecommendFragment. With kind 0 the value is a category index,
 * and the web list gets that category's links from webRecommdViewModel. Any other kind gets a
 * search result list: the callback switches the fragment between its category and web lists and
 * its search list, then gives the results to the search adapter. invoke returns Unit, so the
 * return value only satisfies the SuccessCallback signature.
 */
package web.recommend

import com.qualenor.browser.utils.SuccessCallback
import com.qualenor.browser.base.bean.RecommendInfoBean
import app.home.web.RecommendWebDelegate

/**
 * 推荐页数据变化回调。
 * 根据 [kind] 的值执行逻辑：
 * * [kind] 为 0：选中的分类位置变化时，把该分类的链接列表提交给 Web 列表适配器。
 * * 其他：处理搜索结果列表，控制各视图的可见性并提交给搜索结果适配器。
 *
 * @param fragment 推荐视图所在的 Fragment 实例。
 * @param kind 回调类型（0 代表分类位置变化，其他代表搜索结果）。
 */
class RecommendChangeCallback(
    val fragment: RecommendFragment,
    val kind: Int
) : SuccessCallback {

    /**
     * listOrId must be an Int? for kind 0 and a List<RecommendInfoBean>? otherwise; a boxed value
     * of the wrong type fails the cast at once.
     */
    override fun invoke(listOrId: Any?): Any? {
        when (kind) {
            0 -> {
                val index = listOrId as Int?
                // 该位置的分类没有链接时清空 Web 列表，否则提交其链接列表
                val linkCount = fragment.webRecommdViewModel
                    .recommendsLive.value?.let { it.getOrNull(index!!) }?.links?.size ?: 0
                // The count is zero when no recommendations are loaded, when the index is out of
                // range (getOrNull gives null), or when the category's links are null or empty.
                // For example, index 5 on a 3-entry list clears the web list. A null index throws
                // at index!! only once recommendsLive holds a list.
                if (linkCount <= 0) {
                    fragment.getAdapter().submitList(null)
                } else {
                    fragment.getAdapter().submitList(
                        fragment.webRecommdViewModel
                            .recommendsLive.value?.let { it.getOrNull(index!!) }?.links
                    )
                }

            }

            else -> {
                // Null and empty lists take different branches. An empty list restores the tab and
                // web lists. Null shows the search list with emptyLayout visible. Three results
                // show the search list with emptyLayout hidden.
                val list = listOrId as List<RecommendInfoBean>?
                // 根据搜索结果的集合是否为空，控制不同视图的可见性
                if (list?.isEmpty() ?: false) {
                    fragment.binding?.searchClose?.visibility = android.view.View.GONE
                    fragment.binding?.emptyLayout?.visibility = android.view.View.GONE
                    fragment.binding?.searchItemList?.visibility = android.view.View.GONE
                    fragment.binding?.tabList?.visibility = android.view.View.VISIBLE
                    fragment.binding?.webList?.visibility = android.view.View.VISIBLE
                } else {
                    fragment.binding?.searchClose?.visibility = android.view.View.VISIBLE
                    if (list == null) {
                        fragment.binding?.emptyLayout?.visibility = android.view.View.VISIBLE
                    } else {
                        fragment.binding?.emptyLayout?.visibility = android.view.View.GONE
                    }
                    fragment.binding?.searchItemList?.visibility = android.view.View.VISIBLE
                    fragment.binding?.tabList?.visibility = android.view.View.GONE
                    fragment.binding?.webList?.visibility = android.view.View.GONE
                }

                (fragment.linkAdapterLazy.value as RecommendWebDelegate).submitList(list ?: ArrayList<Any?>())
            }
        }

        return Unit
    }
    
}
