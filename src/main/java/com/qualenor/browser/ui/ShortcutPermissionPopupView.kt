/*
 * A centered popup with only a cancel and a settings button. Cancel goes to a shared listener with
 * code 6, and settings to a ClickHandler with code 16.
 */
package com.qualenor.browser.ui

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.qualenor.browser.R
import com.github.tvbox.osc.ui.dialog.DialogActionClickListener
import app.home.web.ClickHandler

class ShortcutPermissionPopupView(
    val ref: WebViewFragment,
    context: Context
) : CenterPopupView(context) {

    public override fun getImplLayoutId(): Int = R.layout.dialog_shortcut_permission_layout

    public override fun onCreate() {

        findViewById<View>(R.id.cancle).setOnClickListener(DialogActionClickListener(this, 6))

        // Here the fragment is passed before the popup, the reverse of the argument order in
        // SavePagePopupView's save handler.
        findViewById<View>(R.id.setting).setOnClickListener(
            ClickHandler(16, ref, this)
        )

    }
}
