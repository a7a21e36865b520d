package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.qualenor.browser.dialog.ProToolDialog
import com.qualenor.browser.ui.ScanActivity

// 扫码与工具菜单入口
object ScanToolEntries {

    /** Opens the QR scanner; its result comes back to the activity as request 223 with a "url" extra. */
    @JvmStatic
    fun openScanner(activity: Activity) {
        // The scan result comes back with request code 223, which the calling activity's result
        // handler must match.
        activity.startActivityForResult(Intent(activity, ScanActivity::class.java), 223)
    }

    /** Shows the tools menu; a tap on a tool is handed to [callback]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun showTools(context: Context, callback: (Nothing, Nothing) -> Unit) {
        // The cast only widens the parameter types. A callback that reads its arguments as one
        // type fails when handed another.
        ProToolDialog(context, callback as (Any?, Any?) -> Unit).show()
    }
}
