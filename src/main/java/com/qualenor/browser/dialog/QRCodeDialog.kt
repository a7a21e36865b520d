/*
 * Bottom popup that renders webStr as a QR code bitmap, binds the delect view to ClickDispatcher
 * code 12 and binds saveImage to ClickHandler code 7, which receives the whole binding.
 */
package com.qualenor.browser.dialog

import android.content.Context
import android.view.LayoutInflater
import app.binding.DialogQrCodeBinding
import app.home.web.ClickHandler
import app.listener.ClickDispatcher
import com.lxj.xpopup.core.BottomPopupView
import com.qualenor.browser.utils.ViewUtils.setClickListener as clickHandler
import com.qualenor.browser.utils.BrowserHelper.createQrCode
import com.qualenor.browser.utils.BrowserHelper.dpToPx

class QRCodeDialog(
    context: Context,
    val webStr: String,
) : BottomPopupView(context) {
    override fun addInnerContent() {
        val binding = DialogQrCodeBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        bottomPopupContainer.addView(binding.root)

        clickHandler(ClickDispatcher(this, 12), binding.delect)
        // Both sides get the same dpToPx(198) value, so the bitmap is square.
        val bitmap = createQrCode(dpToPx(198), dpToPx(198), webStr)
        binding.qrImage.setImageBitmap(bitmap)
        clickHandler(ClickHandler(7, this, binding), binding.saveImage)
    }
}
