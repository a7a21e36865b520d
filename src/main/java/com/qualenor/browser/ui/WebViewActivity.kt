/*
 * A screen showing one web page under a title bar, taking the address and title from the launching
 * intent's URL and TITLE extras. init colors the navigation bar, fills the title, wires back to a
 * shared listener with code 4, configures the WebView and loads the page last. The chrome client
 * receives the same title and puts it back in the title bar while a page is loading. handleEvent
 * ignores every load state.
 */
package com.qualenor.browser.ui

import android.view.View
import android.webkit.WebSettings
import androidx.viewbinding.ViewBinding
import com.github.tvbox.osc.ui.dialog.DialogActionClickListener
import com.gyf.immersionbar.ImmersionBar
import com.qualenor.browser.R
import com.qualenor.browser.base.activity.BaseMVVMActivity
import com.qualenor.browser.utils.ViewUtils
import databinding.WebViewBinding
import app.viewmodel.LoadState
import webclient.BrowserWebViewClient

class WebViewActivity : BaseMVVMActivity<WebViewBinding, TabViewModel>() {

    override fun createBinding(): WebViewBinding {
        return WebViewBinding.inflate(layoutInflater)
    }

    override fun init() {
        ImmersionBar.with(this)
            .navigationBarColorInt(getColor(R.color.color_F6F6F6))
            .init()

        // Missing extras become empty strings, so neither value is null from here on.
        val url = intent.getStringExtra("URL") ?: ""
        val title = intent.getStringExtra("TITLE") ?: ""
        // Shown before any loading starts; BrowserChromeClient hides it once progress reaches 80.
        loadingView?.visibility = View.VISIBLE

        (binding as WebViewBinding).apply {
            titleText.text = title
            ViewUtils.setOnClick(DialogActionClickListener(this@WebViewActivity, 4), back)
            webviewGroup.apply {
                // JavaScript and DOM storage are enabled for pages that need them; wide viewport
                // with overview mode fits the page to the screen width.
                settings.apply {
                    javaScriptEnabled = true  // 允许JS
                    loadWithOverviewMode = true  // 允许视图缩放
                    useWideViewPort = true  // 允许视图缩放
                    domStorageEnabled = true  // 打开本地缓存
                    cacheMode = WebSettings.LOAD_DEFAULT // 开启默认缓存模式
                }
                loadingView?.setBackgroundColor(getColor(R.color.browser_b4_bg))
                webViewClient = BrowserWebViewClient(this@WebViewActivity, 1)

                webChromeClient = BrowserChromeClient(
                    this@WebViewActivity,
                    title
                );
                // Called only after both clients are attached, so the first load already reports
                // to them.
                loadUrl(url)
            }
        }
    }

    override fun handleEvent(state: LoadState) {

    }

    override fun getViewModelClass(): Class<TabViewModel> {
        return TabViewModel::class.java
    }
}
