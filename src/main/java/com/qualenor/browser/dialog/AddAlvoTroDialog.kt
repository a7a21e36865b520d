package com.qualenor.browser.dialog

import android.content.Context
import android.view.LayoutInflater
import app.binding.AddAlvoTroDialogBinding
import app.home.web.ClickHandler
import app.listener.ClickDispatcher
import com.lxj.xpopup.core.CenterPopupView
import com.qualenor.browser.R
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.vm.RecommendViewModel
import com.qualenor.browser.utils.ViewUtils.setClickListener as clickHandler

/**
 * Centered form adding a site (title and link) to the saved sites; OK stores it and reloads
 * viewModel's list, then onAdded runs.
 */
class AddAlvoTroDialog(
    context: Context,
    val viewModel: RecommendViewModel,
    val onAdded: (() -> Any?)?
) : CenterPopupView(context) {
    override fun addInnerContent() {
        // Inflated without attaching, then added, so the container's layout params apply.
        val binding = AddAlvoTroDialogBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        centerPopupContainer.addView(binding.root)
        clickHandler(ClickDispatcher(this, 6), binding.cancel)
        // OK goes through ClickHandler kind 4 with this dialog and its binding.
        clickHandler(ClickHandler(4, this, binding), binding.sure)
    }

    companion object {
        /**
         * Both fields must be filled; the first empty one is named in a toast.
         */
        @JvmStatic
        fun checkInput(binding: AddAlvoTroDialogBinding): Boolean {
            // The toast uses the binding's own context, so no dialog reference is needed.
            val context = binding.root.context
            // isNullOrBlank treats whitespace-only text as empty. The title is checked first, so
            // only one toast shows per press.
            if (binding.bookMarkTitle.text.isNullOrBlank()) {
                BrowserHelper.showToast(context, context.getString(R.string.input_title))
                return false
            }
            if (binding.bookMarkLink.text.isNullOrBlank()) {
                BrowserHelper.showToast(context, context.getString(R.string.input_link))
                return false
            }
            return true
        }
    }
}
