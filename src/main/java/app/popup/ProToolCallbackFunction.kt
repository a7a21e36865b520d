/*
 * Bundles five unrelated two-argument callbacks, chosen by kind. Each branch casts target to the
 * type it needs and ignores the arguments it does not use.
 */
package app.popup

import app.adapter.BaseAdapter
import app.home.web.BottomMenuAdapter
import app.model.WebToolsBean
import com.qualenor.browser.dialog.ProToolDialog
import com.qualenor.browser.ui.TabViewModel
import com.qualenor.browser.ui.home.BaseCard

// 按 kind 分发的双参数回调
class ProToolCallbackFunction(val target: Any?, val kind: Int) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
        val bean = p1 as WebToolsBean
        val bottomMenuAdapter = p2 as BottomMenuAdapter
        val dialog = target as ProToolDialog

        // Dismiss is requested before callBack receives the chosen tool and adapter.
        dialog.dismiss()
        dialog.callBack.invoke(bean, bottomMenuAdapter)

                return Unit
            }
            1 -> {
        val adapter = p1 as BaseAdapter
        val position = p2 as Int
        (target as BaseCard).onItemClick?.invoke(adapter, position)

                return Unit
            }
            // Clears loadResult. p1 and p2 are unused.
            2 -> {
        (target as TabViewModel).loadResult.value = null

                return Unit
            }
            // Kind 3 passes an empty string to the target function, while any higher kind passes
            // false instead.
            3 -> {
        (target as (String) -> Any?).invoke(
                                                "")

                return Unit
            }
            else -> {
        (target as (Boolean) -> Any?).invoke(false)

                return Unit
            }
        }
    }
}
