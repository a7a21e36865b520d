/*
 * Centered popup shown before a download, displaying the file name, source URL and formatted size,
 * with cancle bound to DownloadTipClickListener code 0 and ok bound to code 1.
 */
package com.qualenor.browser.dialog

import android.content.Context
import android.view.LayoutInflater
import app.binding.DialogDownloadTipBinding
import app.popup.DownloadTipClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.qualenor.browser.utils.ViewUtils.setClickListener as clickHandler
import com.qualenor.browser.utils.BrowserHelper.formatFileSize
import com.qualenor.browser.utils.ViewUtils.setText as setTextSafe

class DownloadTipDialog(
     context: Context,
    val url:String,
    val fileName:String,
    val count: Long?,
    val callBack: () -> Unit
) : CenterPopupView(context) {
    override fun addInnerContent() {
        val binding = DialogDownloadTipBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        centerPopupContainer.addView(binding.rootView)
        setTextSafe(binding.content, fileName)
        setTextSafe(binding.loadUrl, url)
        // count may be null and is passed to formatFileSize as is, so the text set here is
        // whatever that helper returns for it.
        setTextSafe(binding.size, formatFileSize(count))
        clickHandler(
            DownloadTipClickListener(this,0), binding.cancle
        )
        clickHandler(DownloadTipClickListener(this,1), binding.ok)

    }

}
