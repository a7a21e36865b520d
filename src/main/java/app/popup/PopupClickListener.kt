/*
 * Handles taps on the items of a popup menu: kind 0 opens the QR code dialog, 1 opens the
 * certificate dialog and any other value opens the cookie dialog. Each path first dismisses the
 * PopupWindow held in the shared ref and invokes the holder's presenter as a SwitchInvoker. It
 * then shows the dialog, built from the holder's context and its title or web view, with settings
 * from createPopupInfo.
 */
package app.popup

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.BasePopupView
import com.qualenor.browser.R
import com.qualenor.browser.dialog.CertDialog
import com.qualenor.browser.dialog.CookieDialog
import com.qualenor.browser.dialog.QRCodeDialog
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.web.BaseWebView
import app.action.SwitchInvoker
import search.SearchKingPopup as WebComponentHolder
import kotlin.jvm.internal.Ref

class PopupClickListener(
    val popupRef: Ref.ObjectRef<PopupWindow?>,
    val holder: WebComponentHolder,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) = when (kind) {
        0 -> handleQrCode(holder, popupRef)
        1 -> handleCert(holder, popupRef)
        else -> handleCookie(holder, popupRef)
    }

    private fun handleQrCode(holder: WebComponentHolder, popupRef: Ref.ObjectRef<PopupWindow?>) {
        // If the ref holds null, nothing is dismissed.
        popupRef.element?.dismiss()
        (holder.presenter as SwitchInvoker).invoke()
        val context = holder.context
        val info = createPopupInfo(context)
        val dialog: BasePopupView = QRCodeDialog(context, holder.title)
        dialog.popupInfo = info
        dialog.show()
    }

    private fun handleCert(holder: WebComponentHolder, popupRef: Ref.ObjectRef<PopupWindow?>) {
        popupRef.element?.dismiss()
        (holder.presenter as SwitchInvoker).invoke()
        val context = holder.context
        val info = createPopupInfo(context)
        // Unlike the other two, this dialog takes the holder's web view, which must be a
        // BaseWebView or the cast throws.
        val dialog: BasePopupView = CertDialog(context, holder.webView as BaseWebView)
        dialog.popupInfo = info
        dialog.show()
    }

    private fun handleCookie(holder: WebComponentHolder, popupRef: Ref.ObjectRef<PopupWindow?>) {
        popupRef.element?.dismiss()
        (holder.presenter as SwitchInvoker).invoke()
        val context = holder.context
        val info = createPopupInfo(context)
        val dialog: BasePopupView = CookieDialog(context, holder.title)
        dialog.popupInfo = info
        dialog.show()
    }

    // Popup settings: height limited to the screen height minus 160dp, popup background as navigation bar color
    private fun createPopupInfo(context: Context): i2.n_2 {
        val info = i2.n_2()
        info.a = true
        info.b = true
        info.c = true
        info.d = null
        info.j = null
        info.k = true
        info.l = 0
        info.m = 0
        info.o = true
        info.p = false
        info.q = true
        info.r = true
        info.s = false
        info.t = false
        info.u = false
        info.v = false
        info.w = 0
        // Starts at -1 so a failed read still gives a number. For example, a 2000px screen with
        // 160dp at 320px gives 1680, and a failed read gives -1 - 320 = -321.
        var screenHeight = -1
        try {
            screenHeight = context.resources.displayMetrics.heightPixels
        } catch (e: Exception) {
            e.printStackTrace()
        }
        info.f = screenHeight - BrowserHelper.dpToPx(160)
        info.u = true
        info.b = true
        info.a = true
        info.l = ContextCompat.getColor(context, R.color.color_bg_popup)
        return info
    }
}
