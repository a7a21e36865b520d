/*
 * Marks the kept choice with an icon when the sheet opens. A tap on a row keeps that row's index,
 * broadcasts its user-agent string to this app only, runs confirmMethod and closes the sheet. Row
 * 0 stands for the WebView's own default, and rows 1 to 4 map to USER_AGENTS[0] to [3].
 */
package com.qualenor.browser.dialog

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.webkit.WebSettings
import app.binding.BrowserMarkDialogBinding
import com.lxj.xpopup.core.BottomPopupView
import com.qualenor.browser.R
import com.qualenor.browser.utils.AppSettingsStore

/**
 * Bottom sheet choosing the browser's user agent: the choice is kept under BROWER_MARK_TYPE and
 * broadcast as "BROWER_MARK" with the full user-agent string, then confirmMethod runs.
 */
class BrowerMarkDialog(context: Activity, val confirmMethod: () -> Unit) : BottomPopupView(context) {
    override fun addInnerContent() {
        val binding = BrowserMarkDialogBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        bottomPopupContainer.addView(binding.root)
        binding.close.setOnClickListener { dismiss() }
        val rows = listOf(binding.defaultDragon, binding.androidPhone, binding.iphone, binding.macOS, binding.windowsChrome)
        val icons = listOf(binding.defaultDragonIcon, binding.androidPhoneIcon, binding.iphoneIcon, binding.macOSIcon, binding.windowsChromeIcon)
        // The stored index is read once, when the sheet opens; a value outside 0 to 4 leaves no
        // row marked.
        val selected = AppSettingsStore.getStore().getInt("BROWER_MARK_TYPE", 0)
        icons.forEachIndexed { i, icon ->
            icon.setImageResource(if (i == selected) R.drawable.ic_selected else R.drawable.ic_no_select)
        }
        rows.forEachIndexed { i, row ->
            row.setOnClickListener {
                AppSettingsStore.getStore().putInt("BROWER_MARK_TYPE", i)
                // The setting and the extra share the name BROWER_MARK_TYPE but hold different
                // things: the setting keeps the index and the extra carries the user-agent text.
                // Tapping row 2 stores 2 and sends USER_AGENTS[1].
                val userAgent = if (i == 0) WebSettings.getDefaultUserAgent(context) else USER_AGENTS[i - 1]
                context.sendBroadcast(
                    Intent("BROWER_MARK").setPackage(context.packageName).putExtra("BROWER_MARK_TYPE", userAgent)
                )
                confirmMethod()
                dismiss()
            }
        }
    }

    /**
     * storedUserAgent subtracts 1 from the kept index, so 0 gives index -1 and null, 1 gives the
     * Android phone string, and 5 or more gives null through getOrNull.
     */
    companion object {
        /** The kept identity's user agent; null for the default one (the WebView's own). */
        fun storedUserAgent(): String? =
            USER_AGENTS.getOrNull(AppSettingsStore.getStore().getInt("BROWER_MARK_TYPE", 0) - 1)

        /** Android phone, iPhone, macOS and Windows Chrome, in the order of the rows. */
        val USER_AGENTS = arrayOf(
            "Mozilla/5.0 (Linux; Android 13; Pixel 7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36",
            "Mozilla/5.0 (iPhone; CPU iPhone OS 17_0 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/17.0 Mobile/15E148 Safari/604.1",
            "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/17.0 Safari/605.1.15",
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"
        )
    }
}
