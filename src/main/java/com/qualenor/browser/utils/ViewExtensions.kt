package com.qualenor.browser.utils

import android.view.View
import android.widget.TextView

/** dp to px on the app's display (BrowserHelper.dpToPx). */
fun Int.dpToPx(): Int = BrowserHelper.dpToPx(this)

/** A click listener that ignores repeats within 500 ms (ViewUtils.setSingleClick). */
fun setOnSingleClick(listener: View.OnClickListener, view: View) = ViewUtils.setSingleClick(listener, view)

/** A plain click listener (ViewUtils.setOnClick), view first. */
fun setOnViewClick(view: View, listener: View.OnClickListener) = ViewUtils.setOnClick(listener, view)

/** Shows a title given as text or as a string resource id. */
fun TextView.updateSource(source: Any?) {
    text = if (source is Int) context.getString(source) else source?.toString() ?: ""
}

/** A click listener that ignores repeats within 500 ms, receiver first. */
fun View.click(listener: View.OnClickListener) = ViewUtils.setSingleClick(listener, this)
