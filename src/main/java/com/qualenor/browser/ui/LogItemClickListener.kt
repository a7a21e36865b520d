/*
 * Dispatches callbacks from the web-view fragment. The mode fixed at construction picks one branch
 * of invoke, which casts the untyped msg to the type that branch expects and then updates host's
 * views or starts loading. Branches 1–3 reach views only through null-checked calls on
 * host.binding, so they change nothing once binding is null. Branch 3 also reads the shared
 * AppState.tabCache. A msg of the wrong type makes the cast in its branch throw.
 */
package com.qualenor.browser.ui

import android.net.Uri
import android.view.View
import com.qualenor.browser.R
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.utils.ViewUtils
import app.core.AppState
import app.helper.DialogHelper
import app.model.FragmentMode

/**
 * mode selects the branch; any value outside 0–5 falls to the final branch, which expects a
 * non-null String.
 */
class LogItemClickListener(val host: WebViewFragment, val mode: Int) : (Any?) -> Unit {
    override fun invoke(msg: Any?) {
        when (mode) {
            // Branch 0 only reports the EditNoInput state through host.track.
            0 -> {
                val path = msg as String?
                host.track("EditNoInput")  //编辑状态无输入
            }
            1 -> {
                // msg must be a non-null FragmentMode here, or the cast throws. This local mode
                // shadows the constructor's mode inside the branch.
                val mode = msg as FragmentMode
                val binding = host.binding
                // Every search-bar view is hidden first, so the checks below only switch on what a
                // state needs. A FragmentMode that matches no case leaves the bar fully hidden.
                binding?.searchLy?.visibility = View.GONE
                binding?.topSearchText?.visibility = View.GONE
                binding?.topSearchEdit?.visibility = View.INVISIBLE
                binding?.topSearch?.visibility = View.GONE
                binding?.topSearchIcon?.visibility = View.GONE
                binding?.topClose?.visibility = View.GONE
                // Only SearchMode repaints the container and shows searchLy. Inside it,
                // EditNoInput shows the plain text and icon, EditInput shows the editable field,
                // and any other pageSate shows searchLy alone.
                if (mode.fragmentMode == "SearchMode") {
                    // The !! throws when the fragment has no context at this point.
                    binding?.container?.setBackgroundColor(host.context?.getColor(R.color.browser_main)!!)
                    binding?.searchLy?.visibility = View.VISIBLE
                    if (mode.pageSate == "EditNoInput") {//显示单纯的文本输入
                        binding?.topSearchText?.visibility = View.VISIBLE
                        binding?.topSearchIcon?.visibility = View.VISIBLE
                    } else if (mode.pageSate == "EditInput") {//显示编辑输入
                        binding?.topSearchEdit?.visibility = View.VISIBLE
                        binding?.topSearch?.visibility = View.VISIBLE
                        // The field is focused and its text selected before the keyboard opens, so
                        // the first keystroke replaces the existing text.
                        binding?.topSearchEdit?.requestFocus()
                        binding?.topSearchEdit?.selectAll()
                        val view = binding?.topSearchEdit
                        view?.let { BrowserHelper.showKeyBoard(it) }
                        val editText = binding?.topSearchEdit?.text
                        // An empty field hides topClose and colors topSearch with browser_t4. Any
                        // text shows topClose and uses browser_t1.
                        if (editText.isNullOrEmpty() || editText.isEmpty()) {
                            binding?.topClose?.visibility = View.GONE
                            host.context?.let {
                                binding?.topSearch?.setTextColor(it.getColor(R.color.browser_t4))
                            }
                        } else {
                            binding?.topClose?.visibility = View.VISIBLE
                            host.context?.let {
                                binding?.topSearch?.setTextColor(it.getColor(R.color.browser_t1))
                            }
                        }
                    }
                }
            }
            2 -> {
                val list = msg as List<*>?
                val binding = host.binding
                // A null list counts as size 0 for this check. Sizes below 100 are shown as the
                // number, e.g. 42 gives "42". A size of 100 or more shows "99+".
                if ((list?.size ?: 0) < 100) {
                    binding?.pageCount?.let { ViewUtils.setText(it, list?.size.toString()) }
                } else {
                    binding?.pageCount?.let { ViewUtils.setText(it, "99+") }
                }
            }
            3 -> {
                val path = msg as String?
                val fragTag = host.helper.getCurrentTab()?.tag
                // Only the fragment whose tab is the helper's current tab fills in the suggestion.
                // A callback reaching another tab's listener changes nothing.
                if (fragTag == host.fragmentTab?.tag) {//保证tag相同
                    val binding = host.binding
                    val text = binding?.topSearchEdit?.text.toString()
                    // Empty text skips the search. Otherwise the first cached tab for which
                    // AppState.isSameHost matches its webHostUrl against the typed text is taken.
                    val hisWeb = if (text.isNotEmpty()) AppState.tabCache.firstOrNull {
                        AppState.isSameHost(it.webHostUrl, text)
                    } else null
                    if (hisWeb != null) {
                        // Every occurrence of the host is cut from the text, e.g. text
                        // "news.site/a" with webHostUrl "news.site" leaves "/a". That remainder is
                        // then appended in the edit field.
                        val sug =
                            text.replace(hisWeb.webHostUrl ?: "", "") //去掉输入的域名部分，最后返回的是可以拼接的内容
                        host.applySuggestion(
                            sug,
                            binding?.topSearchEdit
                        ) //把sug的内容填到输入框后面
                    }
                }
            }
            4 -> {
                // Branches 4 and 5 behave alike: a null msg is ignored, and otherwise host.loadUrl
                // receives it.
                val mode = msg as String?
                mode ?: return
                host.loadUrl(mode)
            }
            5 -> {
                val mode = msg as String?
                mode ?: return
                host.loadUrl(mode)
            }
            else -> {
                // Here msg must be a non-null String. An empty one does nothing. A non-empty one
                // becomes the data query parameter of an app-scheme URI opened through
                // DialogHelper, and nothing happens without a context.
                val mode = msg as String
                if (mode.isNotEmpty()) {
                    host.context?.let {
                        DialogHelper.openUri(
                            it,
                            Uri.parse("rocketbrowser://aa?type=bindChannel&data=${mode}")
                        )
                    }
                }
            }
        }
    }
}
