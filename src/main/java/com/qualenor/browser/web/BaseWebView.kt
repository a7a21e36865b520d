/*
 * A WebView subclass with fixed browser settings that follows a LifecycleOwner once
 * setLifecycleOwner registers it. Resuming turns JavaScript on, stopping pauses the view, and
 * destroying unregisters the observer, turns JavaScript off and calls release on the WebViewPool
 * instance. WebViewPool is imported under the alias TabScrollTask. Clients are set through typed
 * setters, and a null view client falls back to a plain WebViewClient.
 */
package com.qualenor.browser.web

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.AttributeSet
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.qualenor.browser.R
import com.qualenor.browser.web.WebViewPool as TabScrollTask

class BaseWebView : WebView,LifecycleEventObserver {
    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : super(context,attrs) {
        // Remote debugging of web contents is on only when the app's FLAG_DEBUGGABLE bit is set.
        setWebContentsDebuggingEnabled(0 != context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)
        //设置
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false

        //背景相关
        setBackgroundColor(0)
        // This resource replaces the transparent color set on the line before.
        setBackgroundResource(R.color.browser_main)
        overScrollMode = View.OVER_SCROLL_NEVER
        //关闭嵌套滚动
        isNestedScrollingEnabled = false

        settings.apply {
            useWideViewPort = true // 设置适应屏幕
            loadWithOverviewMode = true
            setSupportZoom(true) // 支持缩放

            //缩放
            setBuiltInZoomControls(true)
            displayZoomControls = false //隐藏原生的缩放控件

            //密码缓存
            savePassword = false
            textZoom = 100
            //文件访问（安全）
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true

            //是否加载图片
            loadsImagesAutomatically = true // 支持自动加载图片
            blockNetworkImage = false // 解决图片不显示

            //编码
            defaultTextEncodingName = "utf-8"//设置编码格式
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            domStorageEnabled = true
            databaseEnabled = true //开启 database storage API 功能

            // 支持http
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            mediaPlaybackRequiresUserGesture = false
            //设置缓存
            cacheMode = WebSettings.LOAD_DEFAULT
        }


    }


    /**
     * Reports the original URL of the current page when there is one, so redirects don't change
     * the reported URL.
     */
    override fun getUrl(): String? = this.originalUrl ?: super.getUrl()

    open fun setCustomWebChromeClient(chromeClient: BrowserChromeClient?) {
        this.webChromeClient = chromeClient
    }

    open fun setCustomWebViewClient(webViewClient: CacheWebViewClient?) {
        when (webViewClient) {
            // With a plain WebViewClient, no CacheWebViewClient interception or scheme handling is
            // active.
            null -> this.webViewClient = WebViewClient()
            else -> this.webViewClient = webViewClient
        }
    }

    open fun setLifecycleOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    /**
     * Does nothing until setLifecycleOwner has registered this view.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_RESUME -> {
                // Runs the override below, which also turns JavaScript back on after ON_DESTROY or
                // a disabled state.
                this.onResume()
            }
            Lifecycle.Event.ON_STOP -> {
                // Only the WebView is paused here, and JavaScript stays enabled until ON_DESTROY.
                super.onPause()
            }
            Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(this)
                settings.javaScriptEnabled = false //禁用Js

                // The release goes to the shared pool instance, not only to this view.
                TabScrollTask.instance.release()
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        settings.javaScriptEnabled = true //重新开启js
    }
}
