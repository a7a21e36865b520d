/*
 * Bottom popup asking to confirm a delete, with the cancel view on DeletTipClickListener code 0
 * and the delectSure view on code 1, each built with this dialog, whose callBack stays reachable
 * through it.
 */
package com.qualenor.browser.dialog

import android.content.Context
import android.view.LayoutInflater
import app.binding.DialogDelectTipBinding
import app.popup.DeletTipClickListener
import com.lxj.xpopup.core.BottomPopupView
import com.qualenor.browser.utils.ViewUtils.setClickListener as clickHandler

class DeletTipDialog(
    mContext: Context, val callBack: () -> Unit
) : BottomPopupView(mContext) {
    override fun addInnerContent() {
        val binding = DialogDelectTipBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        bottomPopupContainer.addView(binding.rootView)
        clickHandler(DeletTipClickListener(this,0), binding.cancelBtn)
        clickHandler(DeletTipClickListener(this,1), binding.delectSure)
    }
}
