/*
 * Clickable link inside the privacy text. Kind 0 opens the URL from valueFour, and any other kind
 * opens the one from valueFive. Each is opened in a web view together with its own link string.
 */
package app.popup

import android.text.TextPaint
import app.dispatch.AppContextHolder
import com.qualenor.browser.R
import com.qualenor.browser.utils.a_2 as NativeConfig

class PrivacyPolicyClickableSpan(val context: android.content.Context, val kind: Int) : android.text.style.ClickableSpan() {
    override fun onClick(widget: android.view.View) {
        // The strings privacy_policy_content2 and content4 are the same ones the dialog marks as
        // its two links.
        when (kind) {
            0 -> {
            val url = NativeConfig.valueFour

            AppContextHolder.openWebView(context, url, context.getString(R.string.privacy_policy_content2))
            }
            else -> {
            val url = NativeConfig.valueFive

            AppContextHolder.openWebView(context, url, context.getString(R.string.privacy_policy_content4))
            }
        }
    }

    // 不调用 super, 保持文本原有样式 (无下划线)
    override fun updateDrawState(ds: TextPaint) {
    }
}
