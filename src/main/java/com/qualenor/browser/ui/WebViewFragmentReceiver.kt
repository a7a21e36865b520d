/*
 * A broadcast receiver that switches the fragment WebView's user agent on request and reloads the
 * page.
 */
package com.qualenor.browser.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class WebViewFragmentReceiver(val ref: WebViewFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // The nullable equals returns false for a missing intent or action, so such broadcasts do
        // nothing.
        if (intent?.action.equals("BROWER_MARK")) {
            val type = intent?.getStringExtra("BROWER_MARK_TYPE")
            Log.d("TAG", "onReceive: +++++++++++++++++++++++ ${type}")
            // A broadcast without the BROWER_MARK_TYPE extra changes neither the user agent nor
            // the page.
            if (type != null) {
                ref.getWebView().settings?.setUserAgentString(type)
                ref.getWebView().reload()
            }
        }
    }
}
