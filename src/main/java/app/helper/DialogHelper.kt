package app.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.qualenor.browser.R
import com.qualenor.browser.dialog.DelectDataDialog
import com.qualenor.browser.dialog.WebAssetLogDialog
import com.qualenor.browser.ui.BrowserWebViewHelper
import com.qualenor.browser.ui.webscan.WebScanActivity

object DialogHelper {

    /**
     * Shows the delete-browsing-data dialog; callBack runs when the user confirms.
     */
    @JvmStatic
    fun showDeleteDataDialog(activity: Activity, callBack: () -> Any?) {
        // The callback's result is ignored. It only has to run when the user confirms.
        show(activity, DelectDataDialog(activity) { callBack() })
    }

    /**
     * Shows the dialog listing the recorded asset logs of the current page.
     */
    @JvmStatic
    fun showAssetLogDialog(context: Context) {
        show(context, WebAssetLogDialog(context))
    }

    /**
     * Opens the site directory on the given keyword; the helper is shared with the directory so
     * a picked site reaches the browser.
     */
    @JvmStatic
    fun openWebScan(context: Context, keyword: String, helper: BrowserWebViewHelper?) {
        // Both statics are set before startActivity, so they are in place when the new screen is
        // created.
        WebScanActivity.searchKeyword = keyword
        WebScanActivity.sharedHelper = helper
        context.startActivity(Intent(context, WebScanActivity::class.java))
    }

    /**
     * Hands the uri (a rocketbrowser:// deep link) to the activity that handles it.
     */
    @JvmStatic
    fun openUri(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Limiting the intent to this package keeps the deep link in this app and offers no other
        // handlers.
        intent.setPackage(context.packageName)
        context.startActivity(intent)
    }

    private fun show(context: Context, dialog: BasePopupView) {
        val popupInfo = PopupInfo()
        // Caps the popup at 160dp less than the screen height. At 2400px and density 3 that is
        // 2400 - 480 = 1920px.
        popupInfo.maxHeight = context.resources.displayMetrics.heightPixels - SizeUtils.dp2px(160f)
        // A new dialog is built on every call, so it is destroyed on dismiss rather than kept.
        popupInfo.isDestroyOnDismiss = true
        popupInfo.navigationBarColor = ContextCompat.getColor(context, R.color.color_bg_popup)
        dialog.popupInfo = popupInfo
        dialog.show()
    }
}
