package com.qualenor.browser.utils

import android.view.View

/** A click on [view] runs [action] with the view; [mode] is the caller's kind of click (1: a row or button). */
class ViewClickListener(private val action: (Any?) -> Any?, private val view: View, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        action(v ?: view)
    }
}
