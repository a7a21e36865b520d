/*
 * Reuses the site form's layout, prefilled from webView's current history entry. That entry, taken
 * when the content is added, is what the OK handler receives, and later navigation does not change
 * it.
 */
package com.qualenor.browser.dialog

import android.content.Context
import android.view.LayoutInflater
import android.webkit.WebView
import app.binding.AddAlvoTroDialogBinding
import app.home.web.ClickHandler
import app.listener.ClickDispatcher
import com.lxj.xpopup.core.CenterPopupView
import com.qualenor.browser.ui.TabViewModel
import com.qualenor.browser.utils.ViewUtils.setClickListener as clickHandler

/**
 * Centered prompt bookmarking the page webView shows (its title and link are shown); OK stores it
 * through viewModel, then onFinish runs.
 */
class AddBookMarkDialog(
    context: Context,
    val webView: WebView?,
    val viewModel: TabViewModel?,
    val onFinish: (() -> Any?)?
) : CenterPopupView(context) {
    override fun addInnerContent() {
        val binding = AddAlvoTroDialogBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        centerPopupContainer.addView(binding.root)
        // A null webView or an empty history gives a null entry, and setText(null) leaves both
        // fields empty.
        val item = webView?.copyBackForwardList()?.currentItem
        binding.bookMarkTitle.setText(item?.title)
        binding.bookMarkLink.setText(item?.url)
        clickHandler(ClickDispatcher(this, 5), binding.cancel)
        clickHandler(ClickHandler(3, this, item), binding.sure)
    }
}
