package web.recommend

import com.qualenor.browser.base.bean.RecommendInfoBean
import app.adapter.BaseAdapter
import app.adapter.ItemClickCallback

/**
 * 域名选择（或网站选择）回调。
 *
 * 当用户在 RecommendFragment 内的 Adapter 中点击某个项目时触发。
 * 根据 [kind] 的值执行同样的逻辑：
 * * [kind] 为 0：处理 Web 列表适配器的点击事件。
 * * [kind] 非 0：处理搜索结果列表适配器的点击事件。
 *
 * @param fragment RecommendFragment 实例。
 * @param kind 回调类型。
 */
class DomainSelectCallback(
    val fragment: RecommendFragment,
    val kind: Int
) : ItemClickCallback {

    override fun onItemClick(
        adapter: BaseAdapter,
        view: android.view.View,
        position: Int
    ) {
        // Both kinds set selectedDomain the same way and differ only in which adapter they are
        // attached to. A null item sets the value to null. Unlike WebScanItemClickCallback,
        // nothing is finished.
        when (kind) {
            0 -> {
                // A. 处理 Web 列表适配器的点击
                // 将点击位置项目的域名通知给主 ViewModel
                fragment.mainViewModel.tabsLiveData.value =
                    (adapter.items.getOrNull(position) as RecommendInfoBean?)?.domain
            }
            else -> {
                // B. 处理搜索结果列表适配器的点击
                fragment.mainViewModel.tabsLiveData.value =
                    (adapter.items.getOrNull(position) as RecommendInfoBean?)?.domain
            }
        }

    }
    
}
