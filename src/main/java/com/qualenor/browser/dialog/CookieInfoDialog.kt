/*
 * Centered popup that reads a cookie string from CookieManager and shows it, with cancel (code 0)
 * and delete (code 1) bound to CookieInfoDialogClickListener and copy bound to ClickHandler code
 * 6, each built with this dialog.
 */
package com.qualenor.browser.dialog

import android.content.Context
import android.view.LayoutInflater
import android.webkit.CookieManager
import app.binding.CookieInfoDialogBinding
import app.home.web.ClickHandler
import app.popup.CookieInfoDialogClickListener
import com.lxj.xpopup.core.CenterPopupView

/**
 * Centered variant of the cookie view.
 */
class CookieInfoDialog protected constructor(context: Context) : CenterPopupView(context) {
    /**
     * The getter returns null on every read, so the cookie lookup below is always made with a null
     * URL.
     */
    val urlStr: String?
        get() = null

    override fun addInnerContent() {
        val binding = CookieInfoDialogBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        centerPopupContainer.addView(binding.rootView)
        val cookie = CookieManager.getInstance().getCookie(urlStr)
        binding.cancelBtn.setOnClickListener(CookieInfoDialogClickListener(this,0))
        binding.copyText.setOnClickListener(ClickHandler(6,cookie,this))
        binding.deleteBtn.setOnClickListener(CookieInfoDialogClickListener(this,1))
        binding.cookieText.text = cookie
    }
}
