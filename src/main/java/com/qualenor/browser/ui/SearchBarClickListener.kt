/*
 * Handles taps on the web view fragment's in-page search bar, picking one action from the
 * clickType fixed at construction. Type 0 searches for the field's text, type 1 opens a
 * three-option popup under the search icon, and type 2 clears the field and raises the keyboard.
 * Any other value closes the bar and clears the find state.
 */
package com.qualenor.browser.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupWindow
import app.action.SwitchInvoker
import app.binding.DialogSaftyMenuBinding
import app.binding.FragmentWebviewBinding
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.utils.ViewUtils
import kotlin.jvm.internal.Ref
import app.popup.DismissListener
import app.popup.PopupClickListener
import search.SearchKingPopup

class SearchBarClickListener(private val binding: FragmentWebviewBinding, private val fragment: WebViewFragment, private val clickType: Int): View.OnClickListener {

    constructor(fragment: WebViewFragment, binding: FragmentWebviewBinding, clickType: Int) : this(binding, fragment, clickType)

    override fun onClick(v: View) {
        binding.apply {
            when (clickType) {
                0 -> {
                    // Empty text is ignored, but text made only of spaces is not empty and is
                    // searched.
                    if(topSearchEdit.text.toString().isNotEmpty()) {
                        fragment.search(topSearchEdit.text.toString(), topSearchEdit)
                    }
                }
                1 -> {
                    val context = fragment.requireContext()
                    val searchPopup = SearchKingPopup(context, topSearchIcon,
                        fragment.viewModel?.searchQuery, fragment.currentWebView(), SwitchInvoker(binding, 13))
                    // The window is held in a shared reference that each option's listener
                    // receives.
                    val popupWindow = Ref.ObjectRef<PopupWindow?>()
                    val menuBinding = DialogSaftyMenuBinding.inflate(LayoutInflater.from(context), null, false)
                    val widthPixels = try {
                        context.resources.displayMetrics.widthPixels
                    } catch (e: Exception) {
                        e.printStackTrace()
                        -1
                    }
                    // The popup is the screen width less 20 dp. For example, with a 1080 px screen
                    // and dpToPx(20) giving 60, it is 1020 px. A width lookup that failed gives -1
                    // before the subtraction. The -2 height is WRAP_CONTENT, and true makes the
                    // window focusable.
                    val width = widthPixels - BrowserHelper.dpToPx(20)
                    popupWindow.element = PopupWindow(menuBinding.root, width, -2, true)
                    ViewUtils.setClickListener(PopupClickListener(popupWindow, searchPopup, 0), menuBinding.firstOption)
                    ViewUtils.setClickListener(PopupClickListener(popupWindow, searchPopup, 1), menuBinding.secondOption)
                    ViewUtils.setClickListener(PopupClickListener(popupWindow, searchPopup, 2), menuBinding.thirdOption)
                    // The cast throws if anchorView is not an ImageView. The window drops 10 dp
                    // right of and below the anchor.
                    popupWindow.element?.showAsDropDown(searchPopup.anchorView as ImageView,
                        BrowserHelper.dpToPx(10), BrowserHelper.dpToPx(10))
                    popupWindow.element?.setOnDismissListener(DismissListener(searchPopup, 2))
                }
                2 -> {
                    topSearchEdit.setText("")
                    topSearchEdit.requestFocus()
                    val imm = topSearchEdit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // requestFocus comes first so the keyboard attaches to this field.
                    // SHOW_IMPLICIT asks for the keyboard without forcing it.
                    imm.showSoftInput(topSearchEdit, InputMethodManager.SHOW_IMPLICIT)
                }
                else -> {
                    // Removes the WebView's find highlights before the texts are cleared and the
                    // bar is hidden.
                    fragment.currentWebView().clearMatches()
                    topSearchText.setText("")
                    webSearchCount.setText("")
                    topSearchListBg.visibility = View.GONE
                    BrowserHelper.hideKeyboard(topSearchText)
                }
            }
        }
    }
}
