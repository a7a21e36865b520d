/*
 * Adapts a single observed value into home-screen view updates, with `kind` choosing how that
 * value is read. Every view access goes through fragment.binding?, so updates after the binding is
 * cleared have no effect. Context-based work is skipped when the fragment has no context. The
 * callback always returns Unit.
 */
package app.home.ui

import android.net.Uri
import app.model.SearchWebBean
import app.core.AppState
import com.qualenor.browser.R
import com.qualenor.browser.base.bean.RecommendWordBean
import com.qualenor.browser.utils.ViewUtils
import app.helper.DialogHelper
import com.qualenor.browser.utils.SuccessCallback

/**
 * 搜索页数据回调（按 kind 分发）：
 *
 * | kind | 职责                                         | 说明 |
 * |------|----------------------------------------------|------|
 * | 0    | 当前搜索引擎变化                             | 更新引擎图标并显示初始搜索 UI |
 * | 1    | 收藏列表变化                                 | 切换收藏图标 |
 * | 2    | 推荐搜索词                                   | 更新搜索框提示和搜索背景文字 |
 * | 其他 | 渠道参数                                     | 以 Deep Link 打开绑定渠道 |
 */
class SearchSuggestCallback(
    private val fragment: WebHomeFragment,
    private val kind: Int,
) : SuccessCallback {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?): Any? {
        when (kind) {
            0 -> {  // 选择引擎图标
                val cur = o1 as String
                // Picks the first cached tab whose host matches the current engine string. If none
                // matches, the icon stays as it is, but showInitialSearch still runs.
                val currentBean = AppState.tabCache.firstOrNull { AppState.isSameHost(cur, it.webHostUrl ?: "") } as SearchWebBean?
                currentBean?.let { com.bumptech.glide.c.loadWebIcon(it, fragment.binding?.webSelect) }
                fragment.showInitialSearch.invoke() // 显示初始搜索UI
            }
            1 -> { //收藏图标
                // A null or empty list shows the add-collection icon. Any entry switches it to the
                // collected icon.
                val edit = o1 as List<*>?
                if (edit.isNullOrEmpty()) {
                    fragment.binding?.collectIcon?.let { ViewUtils.setImageRes(it, R.drawable.ic_add_collect_web) }
                } else {
                    fragment.binding?.collectIcon?.let { ViewUtils.setImageRes(it, R.drawable.ic_collect) }
                }
            }
            2 -> {
                val lst = o1 as List<RecommendWordBean>
                // Only the first recommended word is used, for both the hint and the searchBg
                // text. An empty list leaves both unchanged.
                if (lst.isNotEmpty()) {
                    fragment.binding?.searchEdit?.let { it.hint = lst[0].name }
                    fragment.binding?.searchBg?.let { ViewUtils.setText(it, lst[0].name) }
                }
            }
            else -> {
                val s = o1 as String
                // An empty string opens nothing. Otherwise s is placed as the data query value of
                // the bindChannel URI, and the URI is passed to DialogHelper.openUri.
                if (s.length > 0) {
                    val f = fragment.context
                    f?.let {
                        val uri = Uri.parse("rocketbrowser://aa?type=bindChannel&data=${s}")
                        DialogHelper.openUri(it, uri)
                    }
                }
            }
        }
        return Unit
    }
}
