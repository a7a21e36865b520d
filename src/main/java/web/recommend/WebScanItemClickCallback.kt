/*
 * Handles item clicks in the web scan screen. Every kind posts the clicked item's domain to the
 * shared helper's tabsLiveData, when a helper exists, and then closes the activity. A position
 * outside the adapter's items posts null.
 */
package web.recommend

import com.qualenor.browser.base.bean.RecommendInfoBean
import com.qualenor.browser.ui.webscan.WebScanActivity
import app.adapter.BaseAdapter
import app.adapter.ItemClickCallback

class WebScanItemClickCallback(
    val activity: WebScanActivity,
    val kind: Int
) : ItemClickCallback {

    override fun onItemClick(
        adapter: BaseAdapter,
        view: android.view.View,
        position: Int
    ) {
        when (kind) {
            0 -> {
                val keyword = WebScanActivity.Companion.searchKeyword
                // 将点击项的域名通知给共享的 ViewModel
                WebScanActivity.Companion.sharedHelper?.tabsLiveData?.value =
                    (adapter.items.getOrNull(position) as RecommendInfoBean?)?.domain
                // 完成当前 Activity 并返回
                activity.finish()
            }

            else -> {
                val keyword = WebScanActivity.Companion.searchKeyword
                // 将点击项的域名通知给共享的 ViewModel
                WebScanActivity.Companion.sharedHelper?.tabsLiveData?.value =
                    (adapter.items.getOrNull(position) as RecommendInfoBean?)?.domain
                // The activity closes even when sharedHelper is null and no domain was posted.
                activity.finish()
            }
        }

    }
    
}
