/*
 * Connects one tab's WebView to its WebViewFragment. Page events update the fragment's current
 * tab, its history rows and saved web entries. Video full screen moves a view into the activity's
 * content frame. onShowCustomView and onHideCustomView share customView and customViewCallback, so
 * a show must be matched by a hide before another show is accepted. History rows from
 * onProgressChanged and icons from onReceivedIcon are written in the tab view model's IO scope.
 * Pages get camera or microphone only once the app itself holds the matching Android permission.
 */
package com.qualenor.browser.ui

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.core.AppState
import com.telsalor.appguard.utils.encodeToBase64
import com.qualenor.browser.R
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.web.BrowserChromeClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.HistoryBean
import app.model.HomeModeState

class TabChromeClient(private val fragment: WebViewFragment) : BrowserChromeClient() {
    /**
     * Set while a full-screen view is attached to the content frame; null means none is shown,
     * which onShowCustomView checks before attaching another.
     */
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        return super.onConsoleMessage(consoleMessage)
    }

    /**
     * The WebView is made visible before the null check, so it comes back even when no custom view
     * was attached. Clearing customView lets the next show be accepted, and the screen returns to
     * portrait rather than to its earlier orientation.
     */
    override fun onHideCustomView() {
        fragment.webView().visibility = View.VISIBLE
        if (customView == null) {
            return
        }
        customView!!.visibility = View.GONE
        val content = fragment.requireActivity().window.decorView.findViewById<FrameLayout>(android.R.id.content)
        content.removeView(customView)
        customViewCallback?.onCustomViewHidden()
        customView = null
        fragment.requireActivity().requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onHideCustomView()
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        // The first resource whose Android permission is missing asks the user for it and denies
        // the whole request, so the page must ask again. Resources other than video and audio
        // capture are skipped but still granted at the end. Example: video capture without CAMERA
        // gets deny() and a CAMERA request; the same request once CAMERA is held is granted.
        request?.resources?.forEach {
            // The page names web resources; the app's permission behind each is what the user grants
            val permission = when (it) {
                PermissionRequest.RESOURCE_VIDEO_CAPTURE -> Manifest.permission.CAMERA
                PermissionRequest.RESOURCE_AUDIO_CAPTURE -> Manifest.permission.RECORD_AUDIO
                else -> return@forEach
            }
            if (ContextCompat.checkSelfPermission(
                    fragment.requireActivity(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    fragment.requireActivity(),
                    arrayOf(permission),
                    permissionRequestCode
                )
                request.deny()
                return
            }
        }
        if (request != null) {
            request.grant(request.resources)
        }
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest?) {
        super.onPermissionRequestCanceled(request)
        BrowserHelper.showCustomToast(
            fragment.requireActivity(),
            fragment.getString(R.string.permission_cancel)
        )
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Progress and history apply only while the search mode is "SearchMode"; any other mode,
        // or a null on the chain, returns here.
        if (fragment.searchViewModel?.searchMode?.value?.fragmentMode != "SearchMode") return
        fragment.binding?.progress?.setWebProgress(newProgress)
        // A row is written once the progress bar is no longer active and only in HomeModeState.
        // The bundled home page is never recorded, and visitedUrls stops later callbacks for the
        // same address from writing a second row.
        if (fragment.binding?.progress?.isProgressActive != true && fragment.tabViewModel.mode == HomeModeState) {
            val webUrl = fragment.webView().copyBackForwardList().currentItem
            if (webUrl != null && webUrl.url != "file:///android_asset/home.html" && webUrl.url !in fragment.visitedUrls) {
                Log.e("aaaa", "aaaa webUrl onPageFinished :${webUrl.url}")
                fragment.visitedUrls.add(webUrl.url)
                val bean = HistoryBean(0L, 0L, "", "", "", "", false, 0, 0L)
                // webId and time share one timestamp, read once.
                System.currentTimeMillis().apply {
                    bean.webId = this
                    bean.time = this
                }
                bean.title = webUrl.title
                bean.url = webUrl.url
                bean.originalUrl = webUrl.originalUrl
                bean.icon = webUrl.favicon.encodeToBase64()
                fragment.tabViewModel.viewModelScope.launch(Dispatchers.IO) { bean.insert() }
            }
        }
    }

    override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        super.onReceivedIcon(view, icon)
        val webUrl = fragment.webView().copyBackForwardList().currentItem ?: return
        fragment.getCurrentTab()?.let {
            val imageBase64 = icon.encodeToBase64()
            it.iconBit = imageBase64
            // Only a non-empty icon completes pendingWeb. If saved entries share its webName, the
            // first gets the new icon and is saved; otherwise pendingWeb is saved as new.
            // pendingWeb is then cleared, so later icons do not save it again.
            if (it.iconBit.isNotEmpty()) {
                if (fragment.pendingWeb != null) {
                    Log.i("TAG", "mainViewMode: ++++++++++++++++++++++++   -------------------- ${it.iconBit}")
                    fragment.pendingWeb?.webIcon = imageBase64
                    val addPendingWeb = fragment.pendingWeb!!
                    fragment.recommendViewModel.run {
                        val exchangeList =
                            AppState.getApp().webBeanDao().getAll().filter { webBean -> webBean.webName == addPendingWeb.webName }
                        if (exchangeList.isNotEmpty()) {
                            exchangeList.getOrNull(0)?.webIcon = addPendingWeb.webIcon
                            exchangeList.getOrNull(0)?.let { AppState.getApp().webBeanDao().save(it) }
                        } else {
                            AppState.getApp().webBeanDao().save(addPendingWeb)
                        }
                        refresh()
                    }
                    fragment.pendingWeb = null
                }
            }
            fragment.updateTab(it)
            val url = webUrl.url
            val iconBit = it.iconBit
            if (iconBit != null && fragment.tabViewModel.mode == HomeModeState) {
                fragment.tabViewModel.viewModelScope.launch(Dispatchers.IO) {
                    iconBit.updateIconToDatabase(url)
                    iconBit.updateAppIconIfPresent()
                }
            }
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        fragment.getCurrentTab()?.let {
            val url = view?.url
            // The bundled home page takes the first_page string as its title; other pages take the
            // received title, with null turned into an empty string.
            if (url?.startsWith("file:///android_asset/home.html") == true) {
                it.title = fragment.context?.getString(R.string.first_page).toString()
            } else {
                it.title = title ?: ""
            }
            fragment.updateTab(it)
        }
    }

    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        // A second show while one view is attached is refused: its callback is told at once that
        // the view is hidden and nothing else changes.
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }
        customView = view
        // The view is laid over everything in the content frame; the WebView stays hidden and the
        // screen landscape until onHideCustomView undoes both.
        val content = fragment.requireActivity().window.decorView.findViewById<FrameLayout>(android.R.id.content)
        content.addView(customView)
        customViewCallback = callback
        fragment.webView().visibility = View.GONE
        fragment.requireActivity().requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
}
