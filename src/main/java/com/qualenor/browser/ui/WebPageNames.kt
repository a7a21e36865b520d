package com.qualenor.browser.ui

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.model.FragmentMode
import app.model.WebTabBean
import app.model.WebToolsBean
import app.popup.CookieRemovalCallback
import com.qualenor.browser.App
import com.qualenor.browser.db.WebRoomDatabase
import com.qualenor.browser.utils.DownloadListener2
import com.telsalor.appguard.utils.TabImageUtils

// The names the web page's helpers (TabWebViewClient, TabChromeClient, BrowserClickListener,
// PageMenuActionHandler) use for members that stand elsewhere under other names.

/** The page menu's popups under the names PageMenuActionHandler uses. */
typealias WebViewFragmentChangeSize = ChangeSizePopupView
typealias WebViewFragmentSavePage = SavePagePopupView

/** The resource log's row callback: LogItemClickListener 4 opens the picked address. */
typealias WebAssetLogDialogCallback = LogItemClickListener

/** The address bar's mode (SearchMode, HomeMode). */
val FragmentMode.title: String? get() = fragmentMode

/** A menu item's type and selection. */
val WebToolsBean.clickValue: Int get() = type
var WebToolsBean.isSelect: Boolean?
    get() = isSelected
    set(value) { isSelected = value }

/** The saved sites (table webBean). */
fun App.webBeanDao() = WebRoomDatabase.instance.webBeanDao()

/** The request log (the no-arg DownloadListener2 that TabWebViewClient fills). */
val DownloadListener2.Companion.instance: DownloadListener2 get() = DownloadListener2.getInstance()

/** The request log's media entries, which the resource log lists. */
val DownloadListener2.assetLogs get() = filterByVideoExtension()

/** Page colours: the status and navigation bars take the colour. */
fun MainActivity.applyThemeColor(colorRes: Int) = setStatusBarColor(colorRes)

/** The current tab shows its home page (WebHomeFragment) in place of the web page. */
fun MainActivity.backToHome() {
    val tab = currentFragment ?: return
    tab.tabManager?.let { tab.showFragment(it) }
}

/** The tab's snapshot for the tab grid. */
fun TabImageUtils.captureView(view: View) = captureViewGroup(view as ViewGroup)
fun TabImageUtils.saveTabImage(tag: String?) = saveTabImageAsync(tag)

/** "Save text" hands the page's text to CookieRemovalCallback(3). */
fun WebView.evaluateJavascript(script: String, callback: CookieRemovalCallback) =
    evaluateJavascript(script) { callback.onReceiveValue(it) }

/** A page's icon goes to its history and bookmark rows. */
fun String.updateIconToDatabase(url: String?) {
    val db = WebRoomDatabase.instance.openHelper.writableDatabase
    db.execSQL("UPDATE history SET bitmap = ? WHERE url = ?", arrayOf(this, url ?: ""))
    db.execSQL("UPDATE bookmark SET bitmap = ? WHERE url = ?", arrayOf(this, url ?: ""))
}

/** No stored record names an app icon apart from the rows above, so there is nothing more to update. */
fun String.updateAppIconIfPresent() {
}

/** The tab grid's limit for BrowserClickListener(5): the page count shows at most 99. */
object Constant {
    val tabsBeanList = ArrayList<WebTabBean>()
    const val itemCount = 100
}

/** The safety menu's three entries: QR code, certificate, cookies (PopupClickListener 0, 1, 2). */
val app.binding.DialogSaftyMenuBinding.firstOption get() = scanCode
val app.binding.DialogSaftyMenuBinding.secondOption get() = scanCert
val app.binding.DialogSaftyMenuBinding.thirdOption get() = scanCookie
