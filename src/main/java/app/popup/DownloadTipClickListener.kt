/*
 * Handles the download-confirmation dialog's buttons: kind 0 only dismisses, and any other kind
 * dismisses and then runs the dialog's callBack.
 */
package app.popup

class DownloadTipClickListener(val dialog: com.qualenor.browser.dialog.DownloadTipDialog, val kind: Int) :
    android.view.View.OnClickListener {
    override fun onClick(p0: android.view.View) {
        when (kind) {
            0 -> {
        // 取消
        dialog.dismiss()
            }
            else -> {
        // 确认下载
        dialog.dismiss()
        dialog.callBack()
            }
        }
    }
}
