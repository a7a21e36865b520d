/*
 * Handles the upgrade dialog's buttons. Kind 0 flips the dialog's ignoreVersion flag and swaps the
 * select icon. Any other kind replaces the upgrade button with a progress bar and starts the
 * download, which reports to DispatchLambda and ActionCallback 4.
 */
package app.popup

import android.view.View
import com.qualenor.browser.R
import com.qualenor.browser.dialog.AppUpgradeDialog
import com.qualenor.browser.utils.DownloadHelper
import app.binding.AppUpgradeDialogBinding
import app.callback.ActionCallback
import app.ui.bridge.DispatchLambda

class UpgradeClickListener(
    val dialog: AppUpgradeDialog,
    val binding: AppUpgradeDialogBinding,
    val kind: Int,
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val selected = dialog.ignoreVersion
                dialog.ignoreVersion = !selected
                // selected holds the value from before the flip, so false here means the flag is
                // now on and the selected image is shown.
                if (!selected) {
                    com.bumptech.glide.c.setImageRes(binding.selectIcon, R.drawable.select_btn)
                } else {
                    com.bumptech.glide.c.setImageRes(binding.selectIcon, R.drawable.unselect_btn)
                }
            }
            else -> {
                val progressBar = binding.progressBar
                progressBar.progress = 0
                binding.appUpgradeBtn.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
                val helper = DownloadHelper.instance
                // A missing URL is passed on as an empty string.
                val url = dialog.versionInfo.url ?: ""
                helper.download(url, DispatchLambda(binding, 1), ActionCallback(4, dialog, binding))
            }
        }
    }
}
