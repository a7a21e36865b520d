/*
 * A centered popup that uses the bookmark dialog layout; on creation it looks up the title and URL
 * edit fields, the directory label and the add-to-home checkbox.
 */
package com.qualenor.browser.ui

import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.qualenor.browser.R

class AddBookmarkPopupView protected constructor() : CenterPopupView(null) {

    public override fun getImplLayoutId(): Int = R.layout.dialog_bookmark_layout

    public override fun onCreate() {
        val title = findViewById<EditText>(R.id.title)
        val url = findViewById<EditText>(R.id.url)
        val dir = findViewById<TextView>(R.id.dir)
        val addHome = findViewById<CheckBox>(R.id.addHome)
        throw NullPointerException()
    }
}
