/*
 * Shows, in a bottom popup, the cookie string that CookieManager holds for urlStr, and binds the
 * delect and delectCookie views (CookieDialogClickListener codes 0 and 1) and copyText
 * (ClickHandler code 5) to handlers built from this dialog.
 */
package com.qualenor.browser.dialog

import android.content.Context
import android.view.LayoutInflater
import android.webkit.CookieManager
import app.binding.CookieDialogBinding
import app.home.web.ClickHandler
import app.popup.CookieDialogClickListener
import com.lxj.xpopup.core.BottomPopupView
import com.qualenor.browser.utils.ViewUtils.setClickListener as clickHandler

class CookieDialog(context: Context, val urlStr: String) : BottomPopupView(context) {
    override fun addInnerContent() {
        val binding = CookieDialogBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        bottomPopupContainer.addView(binding.root)
        // getCookie returns null when no cookie is stored for the URL, and that null then goes to
        // both the text view and the copy handler.
        val cookie = CookieManager.getInstance().getCookie(urlStr)
        binding.cookieText.text = cookie
        clickHandler(CookieDialogClickListener(this,0), binding.delect)
        clickHandler(CookieDialogClickListener(this,1), binding.delectCookie)
        clickHandler(ClickHandler(5,cookie,this), binding.copyText)
    }
}
