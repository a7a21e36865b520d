package com.qualenor.browser.dialog

import android.content.Context
import android.view.LayoutInflater
import app.ads.AdController
import app.binding.DialogAdBinding
import app.callback.ActionCallback
import app.home.web.ClickHandler
import app.listener2.SwitchRunnable
import com.lxj.xpopup.core.CenterPopupView
import kotlin.jvm.internal.Ref

/**
 * Centered dialog ad: once its container is laid out it asks DialogAdLoader for an ad, which the
 * controller's observers put in place; closing runs onClose, and dismissing destroys the ad.
 */
class AdDialog(context: Context) : CenterPopupView(context) {
    var onClose: (() -> Any?)? = null
    private val adRef = Ref.ObjectRef<AdController?>()

    override fun addInnerContent() {
        val binding = DialogAdBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        centerPopupContainer.addView(binding.root)
        binding.closeView.setOnClickListener(ClickHandler(2, binding, this))
        // Posted so the ad is requested only after the container is laid out and has its size.
        binding.imgAd.post(SwitchRunnable(this, 1, adRef, binding))
    }

    override fun onDismiss() {
        super.onDismiss()
        // adRef is shared with the load step, so the ad created there is the one handed over here
        // after super.onDismiss.
        ActionCallback(2, this, adRef).invoke(null)
    }
}
