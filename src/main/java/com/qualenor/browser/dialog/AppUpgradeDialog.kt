package com.qualenor.browser.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.AppUpgradeDialogBinding
import app.listener.ClickDispatcher
import app.popup.UpgradeClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.qualenor.browser.base.bean.VersionInfo
import com.qualenor.browser.utils.ViewUtils.setClickListener as clickHandler

/**
 * Centered upgrade prompt for versionInfo: the button downloads and installs the APK, the check
 * row skips this version, and closing runs onDismissAction. A forced upgrade (isForce 1) can't
 * be closed or skipped.
 */
class AppUpgradeDialog(
    context: Context,
    val versionInfo: VersionInfo,
    var ignoreVersion: Boolean,
    val onDismissAction: () -> Any?
) : CenterPopupView(context) {
    override fun addInnerContent() {
        val binding = AppUpgradeDialogBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        centerPopupContainer.addView(binding.root)
        binding.tvContent.text = versionInfo.remark
        // A forced upgrade hides both close and skip, leaving only the upgrade button.
        if (versionInfo.isForce == 1) {
            binding.appUpgradeClose.visibility = View.GONE
            binding.selectSkipBtn.visibility = View.GONE
        }
        // Listeners are set even on hidden views; kind 0 handles skip and kind 1 the upgrade.
        clickHandler(UpgradeClickListener(this, binding, 0), binding.selectSkipBtn)
        clickHandler(UpgradeClickListener(this, binding, 1), binding.appUpgradeBtn)
        clickHandler(ClickDispatcher(this, 7), binding.appUpgradeClose)
    }
}
