/*
 * Click handler for the rows of a data-deletion dialog, chosen by kind. Kinds 1 to 5 each flip one
 * boolean flag on the dialog and then redraw. Kind 0 closes the dialog. Any other kind opens a
 * confirm popup whose answer goes to a DispatchLambda.
 */
package app.popup

import app.ui.bridge.DispatchLambda
import com.lxj.xpopup.XPopup
import com.qualenor.browser.R

class DelectDataDialogClickListener(val dialog: com.qualenor.browser.dialog.DelectDataDialog, val kind: Int) :
    android.view.View.OnClickListener {
    override fun onClick(p0: android.view.View) {
        when (kind) {
            0 -> {
        // 关闭 弹窗
        dialog.dismiss()
            }
            1 -> {
        // 清除缓存 点击事件
        dialog.delectBrowerCache = !dialog.delectBrowerCache
        // The redraw must follow every toggle, or the row keeps showing the old state. A second
        // tap flips the flag back.
        dialog.updateItemVisibility()
            }
            2 -> {
        // 扫码记录 点击事件
        dialog.delectScanHistory = !dialog.delectScanHistory
        dialog.updateItemVisibility()
            }
            3 -> {
        // 网页收藏 点击事件
        dialog.delectMarkPage = !dialog.delectMarkPage
        dialog.updateItemVisibility()
            }
            4 -> {
        // Cookie数据 点击事件
        dialog.delectCookie = !dialog.delectCookie
        dialog.updateItemVisibility()
            }
            5 -> {
        // 账号密码数据 点击事件
        dialog.delectPasswordData = !dialog.delectPasswordData
        dialog.updateItemVisibility()
            }
            else -> {
        // 提交 点击事件
        val result = DispatchLambda(dialog, 2)
        // Confirm passes true and cancel passes false to the same DispatchLambda. The null button
        // texts keep the default labels, and the last false keeps the cancel button shown.
        XPopup.Builder(dialog.context).asConfirm(
            dialog.context
                .getString(R.string.sure_delect_data),
            dialog.context
                .getString(R.string.sure_click_delect_data),
            null, null, { result.invoke(true) }, { result.invoke(false) }, false
        ).show()
            }
        }
    }
}
