/*
 * A centered popup that fills a shortcut dialog with the fragment's current page title and URL,
 * then hands its two buttons to shared click listeners. Cancel gets code 5, while confirm gets
 * code 3 together with the fragment and the mutable callback holder.
 */
package com.qualenor.browser.ui

import android.content.Context
import android.view.View
import android.widget.EditText
import com.lxj.xpopup.core.CenterPopupView
import com.qualenor.browser.R
import com.github.tvbox.osc.ui.dialog.DialogActionClickListener
import app.home.ui.DispatchClickListener
import kotlin.jvm.internal.Ref

class AddToDeskPopupView(
    val ref: WebViewFragment,
    val pendingDlCallback: Ref.ObjectRef<*>,
    context: Context
) : CenterPopupView(context) {

    lateinit var title: EditText
    lateinit var url: EditText

    public override fun getImplLayoutId(): Int = R.layout.dialog_shortcut_layout

    public override fun onCreate() {
        title = findViewById<EditText>(R.id.title)
        url = findViewById<EditText>(R.id.url)

        // A page with no title or URL yet yields null, so each field falls back to an empty
        // string.
        title.setText(ref.getWebView().title ?: "")
        url.setText(ref.getWebView().url ?: "")

        findViewById<View>(R.id.cancle).setOnClickListener(DialogActionClickListener(this, 5))

        findViewById<View>(R.id.ok).setOnClickListener(
            DispatchClickListener(
                this,
                3,
                ref,
                pendingDlCallback
            )
        )
    }
}
