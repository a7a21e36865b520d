/*
 * Handles the two buttons of a cookie dialog. Kind 0 only closes it. Any other kind clears the
 * cookies for the dialog's URL, shows a success toast and then closes it.
 */
package app.popup

import com.qualenor.browser.R
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.utils.ViewUtils

class CookieDialogClickListener(val dialog: com.qualenor.browser.dialog.CookieDialog, val kind: Int) :
    android.view.View.OnClickListener {
    override fun onClick(p0: android.view.View) {
        when (kind) {
            0 -> {
        // 关闭 弹窗
        dialog.dismiss()
            }
            else -> {
        // With no URL, nothing is cleared and no toast appears, but the dialog still closes below.
        if (dialog.urlStr != null) {
            ViewUtils.clearCookies(
                dialog.context,
                dialog.urlStr
            )
            BrowserHelper.showCustomToast(
                dialog.context,
                dialog.context.getString(R.string.delect_success)
            )
        }
        dialog.dismiss()
            }
        }
    }
}
