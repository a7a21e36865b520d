/*
 * Click handler for a cookie info dialog. Kind 0 just closes it. Any other kind calls clearCookies
 * with a null URL and then closes it.
 */
package app.popup

import com.qualenor.browser.utils.ViewUtils

class CookieInfoDialogClickListener(val dialog: com.qualenor.browser.dialog.CookieInfoDialog, val kind: Int) :
    android.view.View.OnClickListener {
    override fun onClick(p0: android.view.View) {
        when (kind) {
            0 -> {
        // 关闭 弹窗
        dialog.dismiss()
            }
            else -> {
        // 删除 Cookie
        ViewUtils.clearCookies(
            dialog.context,
            null
        )
        // 关闭弹窗
        dialog.dismiss()
            }
        }
    }
}
