/*
 * A centered popup for saving the current page. It prefills an edit field with the web view's
 * title and routes cancel and save clicks to shared listeners with codes 7 and 17.
 */
package com.qualenor.browser.ui

import android.content.Context
import android.view.View
import android.widget.EditText
import com.lxj.xpopup.core.CenterPopupView
import com.qualenor.browser.R
import com.github.tvbox.osc.ui.dialog.DialogActionClickListener
import app.home.web.ClickHandler

class SavePagePopupView(
    val ref: WebViewFragment,
    context: Context
) : CenterPopupView(context) {

    lateinit var search: EditText

    public override fun getImplLayoutId(): Int = R.layout.dialog_save_layout

    public override fun onCreate() {
        search = findViewById<EditText>(R.id.topSearch)

        search.setText(ref.getWebView().title ?: "")
        // Places the cursor after the last character of the prefilled title, so typing continues
        // at its end.
        search.setSelection(search.text.length)

        findViewById<View>(R.id.cancle).setOnClickListener(DialogActionClickListener(this, 7))

        findViewById<View>(R.id.save).setOnClickListener(
            ClickHandler(17, this, ref)
        )
    }
}
