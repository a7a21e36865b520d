/*
 * Acts as the click callback for menu items and branches on each item's clickValue, compared with
 * AppState constants. BrowserClickListener builds the type 0 instance for MenuDialog, and this
 * class builds a type 1 instance for ScanToolEntries.showTools. The actions toggle global AppState
 * flags, update the tapped WebToolsBean's isSelect and redraw the adapter, start activities, open
 * popups, or run JavaScript on the current WebView and pass the result to callback objects. An
 * item whose clickValue matches no branch is ignored.
 */
package com.qualenor.browser.ui

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.adapter.BaseAdapter
import app.binding.FragmentWebviewBinding
import com.lxj.xpopup.core.BasePopupView
import com.qualenor.browser.R
import com.qualenor.browser.dialog.WebAssetLogDialog
import com.qualenor.browser.ui.download.DownLoadActivity
import com.qualenor.browser.ui.history.HistoryActivity
import com.qualenor.browser.ui.settings.SettingActivity
import com.qualenor.browser.utils.AssetLogManager
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.utils.ViewUtils
import app.core.AppState
import app.core.ValueSupplier
import helper.DialogHelper
import app.language2.LanguageManager
import app.popup.CookieRemovalCallback
import app.model.WebToolsBean
import popup.PopupConfig

/**
 * Type 0 handles items of the main menu dialog. Any other type, as passed to
 * ScanToolEntries.showTools below, first drops the stored menu dialog.
 */
class PageMenuActionHandler(private val fragment: WebViewFragment, private val type: Int) : (WebToolsBean, BaseAdapter) -> Unit {


    /**
     * Receives the tapped item and the adapter showing it. Only the branches that change isSelect
     * use the adapter, to redraw.
     */
    override fun invoke(
        data: WebToolsBean,
        adapter: BaseAdapter
    ) {
        when(type) {
            0 -> {
                fragment.apply {
                    when (data.clickValue) {
                        AppState.m_Internal_TRANS -> {
                            // Translation runs only when the search mode's title equals
                            // "SearchMode". A null view model, mode or title fails that test and
                            // shows the tip toast instead.
                            var mode: String? = viewModel?.searchMode?.value?.title
                            if(mode == "SearchMode") {
                                translatePage()
                            } else {
                                requireActivity().let {
                                    // If the context is gone, the toast text falls back to an
                                    // empty string.
                                    BrowserHelper.showToast(it, context?.getString(R.string.translate_tip)?:"")
                                }
                            }
                        }
                        AppState.m_Window_HISTORY -> {
                            // History and the download list both open HistoryActivity and differ
                            // only in the index extra: 0 here, 1 for the download list, and 2 from
                            // the tools list's m_Pop_BROWSER.
                            val intent = Intent(this.context, HistoryActivity::class.java)
                            intent.putExtra("index", 0)
                            startActivity(intent)
                        }
                        AppState.m_Window_DOWNLOAD_LIST -> {
                            val intent = Intent(this.context, HistoryActivity::class.java)
                            intent.putExtra("index", 1)
                            startActivity(intent)
                        }
                        AppState.pageId4 -> {
                            // The Private card, as the tools menu's: the page keeps nothing in the
                            // WebView's cache while it is on; the card shows it selected.
                            AppState.privacyMode = !AppState.privacyMode
                            setPrivacyMode(AppState.privacyMode)
                            data.isSelect = AppState.privacyMode
                            // notifyDataSetChanged redraws every card so the new isSelect shows.
                            adapter.notifyDataSetChanged()
                        }
                        AppState.m_CLOSE_REQUIRE_Click -> {
                            // The card's isSelect and AppState.m_IsFull are each flipped on their
                            // own, and applyFullMode receives the new flag.
                            data.isSelect = data.isSelect == false
                            AppState.m_IsFull = !AppState.m_IsFull
                            fragment.applyFullMode(AppState.m_IsFull)
                            // Full mode paints the container with the browser_main colour, and
                            // leaving it restores the shape_tabs_bg drawable. Both paths go
                            // through a nullable container, so a missing view is skipped.
                            if(AppState.m_IsFull) {
                                (binding as FragmentWebviewBinding?)?.let {
                                    it.container?.let { ctr->
                                        ViewUtils.setBackgroundColorRes(ctr, R.color.browser_main)
                                    }
                                }
                            } else {
                                (binding as FragmentWebviewBinding?)?.let {
                                    it.container?.let { ctr->
                                        com.bumptech.glide.c.setBackgroundRes(ctr, R.drawable.shape_tabs_bg)
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged()
                        }
                        // A clickValue of 0 calls setTheme(1) when LanguageManager reports night
                        // mode, and setTheme(2) otherwise.
                        0 -> {
                            LanguageManager.apply {
                                val mainActivity = requireActivity()
                                if(LanguageManager.isNightMode(mainActivity)) {
                                    setTheme(1)
                                } else {
                                    setTheme(2)
                                }
                            }
                        }
                        AppState.m_CLOSE_REQUIRE_BadRequest -> {
                            // The asset log dialog opens only when AssetLogManager holds at least
                            // one log. Its static callback is then set to a
                            // WebAssetLogDialogCallback of type 4. With no logs, only the error
                            // toast appears.
                            if (AssetLogManager.getInstance().assetLogs.size > 0) {
                                DialogHelper.showAssetLogDialog(requireActivity())
                                WebAssetLogDialog.callback = WebAssetLogDialogCallback(fragment, 4)
                            } else {
                                requireActivity().let {
                                    BrowserHelper.showToast(it, getString(R.string.asset_log_error))
                                }
                            }
                        }
                        AppState.m_Window_DOWNLOAD -> {
                            // Starts DownLoadActivity from the host activity, not through the
                            // fragment.
                            val activity = requireActivity()
                            val intent = Intent()
                            intent.setClass(activity, DownLoadActivity::class.java)
                            activity.startActivity(intent)
                        }
                        AppState.m_Pop_No_Reg_Scan -> {
                            com.bumptech.glide.ScanToolEntries.openScanner(requireActivity())
                        }
                        AppState.m_Pop_PROTECT -> {
                            // The tools list gets a handler of type 1, so taps there land in the
                            // else branch below.
                            com.bumptech.glide.ScanToolEntries.showTools(requireActivity(), PageMenuActionHandler(fragment, 1))
                        }
                        AppState.m_Pop_SETTING -> {
                            val activity = requireActivity()
                            val intent = Intent()
                            intent.setClass(activity, SettingActivity::class.java)
                            activity.startActivity(intent)
                        }
                    }
                }
            }
            else -> {
                fragment.apply {
                    // The stored menu dialog is dismissed and released before any tools action
                    // runs. The safe calls make this do nothing when no dialog is stored.
                    viewModel?.menuDialog?.dismiss()
                    viewModel?.menuDialog = null

                    when (data.clickValue) {
                        AppState.m_Pop_Default_Browser -> {
                            // The global flag is flipped first and passed to updateBrowserMode in
                            // both branches. The branches differ only in setting isSelect to the
                            // opposite of its old value.
                            AppState.m_IsDefault_Browser = !AppState.m_IsDefault_Browser
                            if(data.isSelect == false) {
                                data.isSelect = true
                                updateBrowserMode(AppState.m_IsDefault_Browser, true)
                            } else {
                                data.isSelect = false
                                updateBrowserMode(AppState.m_IsDefault_Browser, true)
                            }
                        }
                        AppState.m_Pop_BROWSER -> {
                            val intent = Intent(requireContext(), HistoryActivity::class.java)
                            intent.putExtra("index", 2)
                            startActivity(intent)
                        }
                        AppState.m_Web_PageSource -> {
                            // The script returns the page's full HTML. The WebView passes that
                            // result as a JSON-encoded string to a WebValueCallback of type 1 once
                            // the script finishes.
                            currentWebView().evaluateJavascript(
                                "(function() { return document.documentElement.outerHTML; })();",
                                WebValueCallback(fragment, 1)
                            )
                        }
                        AppState.m_Pop_IMAGE_LOAD -> {
                            // isSelect takes AppState.m_IsImageLoad as it was before the toggle
                            // below. The toggle follows the WebView's own blockNetworkImage
                            // setting, and m_IsImageLoad ends up equal to the new setting. The
                            // reload applies the new setting to the open page.
                            data.isSelect = AppState.m_IsImageLoad
                            if (currentWebView().settings.blockNetworkImage) {
                                currentWebView().settings.blockNetworkImage = false
                                AppState.m_IsImageLoad = false
                            } else {
                                currentWebView().settings.blockNetworkImage = true
                                AppState.m_IsImageLoad = true
                            }
                            currentWebView().reload()
                        }

                        AppState.m_Pop_SEARCH_PAGE_String -> {
                            (binding as FragmentWebviewBinding?)?.apply {
                                // This branch only ever shows the find bar.
                                // SearchBarClickListener's default branch hides it again.
                                if (topSearchListBg.visibility == View.GONE) {
                                    (binding as FragmentWebviewBinding?)?.topSearchListBg?.visibility =
                                        View.VISIBLE
                                }
                            }
                        }
                        AppState.m_Pop_SETTING_PROCY_String -> {
                            com.bumptech.glide.c.showBrowserMarkDialog(requireActivity(), ValueSupplier(12)::invoke)
                        }
                        AppState.m_Pop_SETTING_USER -> {
                            showUserSetting()
                        }
                        AppState.m_Page_HOMYSTIE_String -> {
                            showHomeSite()
                        }
                        AppState.m_Pop_IMAGE_LOAD_String -> {
                            // A true isSelect becomes false, and any other value becomes true.
                            // AppState.m_IsImageLoad_String takes the same new value.
                            if(data.isSelect == true) {
                                data.isSelect = false
                                AppState.m_IsImageLoad_String = false
                            } else {
                                data.isSelect = true
                                AppState.m_IsImageLoad_String = true
                            }
                        }
                        AppState.m_Pop_SHARE_PAGE_String -> {
                            val shareIntent = Intent(Intent.ACTION_SEND)
                            shareIntent.type = "text/plain"
                            // If the WebView has no URL, an empty string is shared.
                            shareIntent.putExtra(Intent.EXTRA_TEXT, currentWebView().url ?: "")
                            startActivity(
                                Intent.createChooser(
                                    shareIntent,
                                    getString(R.string.share_to)
                                )
                            )
                        }
                        AppState.m_Page_SAVE_String -> {
                            // requireContext() is called only for its check: it throws if the
                            // fragment is detached, before any popup is built.
                            requireContext()
                            val popupConfig = PopupConfig()
                            popupConfig.dismissOnBackPressed = true
                            popupConfig.dismissOnTouchOutside = true
                            popupConfig.autoDismiss = true
                            popupConfig.atView = null
                            popupConfig.touchPoint = null
                            popupConfig.hasShadowBg = true
                            popupConfig.navigationBarColor = 0
                            popupConfig.statusBarColor = 0
                            popupConfig.moveUpToKeyboard = true
                            popupConfig.hasStatusBarShadow = false
                            popupConfig.hasStatusBar = true
                            popupConfig.hasNavigationBar = true
                            popupConfig.darkTheme = false
                            popupConfig.clickThrough = false
                            popupConfig.lightNavigationBar = false
                            popupConfig.lightStatusBar = false
                            popupConfig.shadowBgColor = 0
                            // This second shadowBgColor assignment replaces the 0 set just above.
                            popupConfig.shadowBgColor = Color.parseColor("#26000000")
                            val popupView: BasePopupView = WebViewFragmentSavePage(fragment, requireContext())
                            popupView.popupInfo = popupConfig
                            popupView.show()
                        }
                        AppState.m_Page_REFRESH_String -> {
                            refreshPage()
                        }
                        AppState.m_Page_SAVETEXT_String -> {
                            // Collects the body's visible text, which arrives as a JSON-encoded
                            // string at a CookieRemovalCallback of type 3.
                            currentWebView().evaluateJavascript(
                                "(function() { return document.body.innerText; })();",
                                CookieRemovalCallback(3),
                            )
                        }
                        AppState.m_Page_SUBTITLE -> {
                            // This item has no action
                        }
                        AppState.m_Window_PAGE_CHANGE_String -> {
                            // The flag is flipped before the layout work, so the branches below
                            // act on the new mode.
                            AppState.m_IsDouble_HOME = !AppState.m_IsDouble_HOME
                            (binding as FragmentWebviewBinding?)?.apply {
                                val webContent = this.webContent
                                // The cast assumes webContent's layout params carry margins; any
                                // other type throws ClassCastException.
                                val layoutParams = webContent.layoutParams as ViewGroup.MarginLayoutParams
                                val bottomTitle = bottomTitleLy
                                val bottomMenu = bottomLy
                                val topMenu = topMenuLy
                                // Entering full page calls prepareFullPage first, then clears both
                                // margins and slides each bar out of view by its own height. For
                                // example, a 150 px top menu moves to -150 and a 150 px bottom
                                // menu to +150. Leaving restores 60 dp margins and a translation
                                // of 0.
                                if(AppState.m_IsDouble_HOME) {
                                    prepareFullPage()
                                    layoutParams.topMargin = 0
                                    layoutParams.bottomMargin = 0
                                    webContent.layoutParams = layoutParams
                                    topMenu.animate().translationY(-topMenu.height.toFloat())
                                    bottomMenu.animate().translationY(bottomMenu.height.toFloat())
                                    bottomTitle.animate().translationY(bottomTitle.height.toFloat())
                                } else {
                                    layoutParams.topMargin = BrowserHelper.dpToPx(60)
                                    layoutParams.bottomMargin = BrowserHelper.dpToPx(60)
                                    webContent.layoutParams = layoutParams
                                    topMenu.animate().translationY(0f)
                                    bottomMenu.animate().translationY(0f)
                                    bottomTitle.animate().translationY(0f)
                                }
                            }
                            // The toast is shown only when entering full page.
                            if(AppState.m_IsDouble_HOME) {
                                requireActivity().let {
                                    BrowserHelper.showToast(it, getString(R.string.double_back_live_full))
                                }
                            }
                        }
                        AppState.m_Page_ZOOM_String -> {
                            // Uses the same detach check and popup setup as the save-page branch,
                            // but shows WebViewFragmentChangeSize.
                            requireContext()
                            val popupConfig = PopupConfig()
                            popupConfig.dismissOnBackPressed = true
                            popupConfig.dismissOnTouchOutside = true
                            popupConfig.autoDismiss = true
                            popupConfig.atView = null
                            popupConfig.touchPoint = null
                            popupConfig.hasShadowBg = true
                            popupConfig.navigationBarColor = 0
                            popupConfig.statusBarColor = 0
                            popupConfig.moveUpToKeyboard = true
                            popupConfig.hasStatusBarShadow = false
                            popupConfig.hasStatusBar = true
                            popupConfig.hasNavigationBar = true
                            popupConfig.darkTheme = false
                            popupConfig.clickThrough = false
                            popupConfig.lightNavigationBar = false
                            popupConfig.lightStatusBar = false
                            popupConfig.shadowBgColor = 0
                            popupConfig.shadowBgColor = Color.parseColor("#26000000")
                            val popupView: BasePopupView = WebViewFragmentChangeSize(fragment, requireContext())
                            popupView.popupInfo = popupConfig
                            popupView.show()
                        }
                        AppState.m_CLOST_String -> {
                            // Unlike the m_Pop_SETTING_PROCY_String branch, this passes the
                            // ValueSupplier as an object, not as a reference to its invoke.
                            DialogHelper.showDeleteDataDialog(requireActivity(), ValueSupplier(12))
                        }
                        AppState.m_Page_ADD_DESK -> {
                            addToDesk()
                        }
                    }
                }
            }
        }
    }
}
