/*
 * Shows the certificate of the given BaseWebView's page in a centered XPopup: addInnerContent
 * inflates the layout into centerPopupContainer, wires the OK button and fills the issued-to,
 * issued-by, date and remaining fields through CertDialog.showCertificate.
 */
package com.qualenor.browser.dialog

import android.content.Context
import android.view.LayoutInflater
import app.binding.CertInfoDialogBinding
import app.listener.ClickDispatcher
import com.lxj.xpopup.core.CenterPopupView
import com.qualenor.browser.web.BaseWebView
import com.qualenor.browser.utils.ViewUtils.setClickListener as clickHandler

/**
 * Centered variant of CertDialog, closed by its OK button.
 */
class CertInfoDialog(context: Context, val webView: BaseWebView) : CenterPopupView(context) {
    override fun addInnerContent() {
        // Inflated without attaching, because the next line adds the root to the container.
        val binding = CertInfoDialogBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        centerPopupContainer.addView(binding.root)
        clickHandler(ClickDispatcher(this, 9), binding.sure)
        CertDialog.showCertificate(webView.certificate, binding.issuedToCN, binding.issuedToO, binding.issuedToOU,
            binding.issuedByCN, binding.issuedByO, binding.issuedByOU, binding.issuedOn, binding.expiresOn,
            binding.certCommon, binding.certNum)
    }
}
