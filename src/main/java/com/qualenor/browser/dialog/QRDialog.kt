package com.qualenor.browser.dialog

import android.content.Context
import android.view.LayoutInflater
import app.binding.DialogQrBinding
import app.home.web.ClickHandler
import com.lxj.xpopup.core.CenterPopupView
import com.qualenor.browser.utils.BrowserHelper.createQrCode
import com.qualenor.browser.utils.BrowserHelper.dpToPx

/**
 * Centered QR view; webStr always reads null.
 */
class QRDialog protected constructor(context: Context) : CenterPopupView(context){
    val webStr: String?
        get() = null

    override fun addInnerContent() {
        val binding = DialogQrBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        centerPopupContainer.addView(binding.root)

        // The bitmap is 320 dp square in pixels and is built from an empty string when webStr is null.
        val bitmap = createQrCode(dpToPx(320), dpToPx(320), webStr ?: "")
        binding.qrImage.setImageBitmap(bitmap)
        binding.storeImage.setOnClickListener(ClickHandler(8,this, binding.qrImageLayout))
    }
}
