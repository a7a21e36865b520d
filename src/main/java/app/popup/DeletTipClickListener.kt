/*
 * Handles the delete-confirmation dialog's buttons: kind 0 only dismisses, and any other kind
 * dismisses and then runs the dialog's callBack.
 */
package app.popup

class DeletTipClickListener(val dialog: com.qualenor.browser.dialog.DeletTipDialog, val kind: Int) :
    android.view.View.OnClickListener {
    override fun onClick(p0: android.view.View) {
        when (kind) {
            0 -> {
        // 取消
        dialog.dismiss()
            }
            else -> {
        // 确认删除
        dialog.dismiss()
        dialog.callBack()
            }
        }
    }
}
