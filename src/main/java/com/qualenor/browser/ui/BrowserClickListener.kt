/*
 * Routes clicks from the browser page's controls to the WebViewFragment, picking one action from
 * the clickType fixed at construction. Types 0 to 7 are back, forward, address input, tab
 * overview, reload, tab mode, find-previous and find-next. Any other value opens the page menu.
 * The menu path builds a MenuDialog wired to a type 0 PageMenuActionHandler and parks it on the
 * view model, where handlers of other types later dismiss it.
 */
package com.qualenor.browser.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.telsalor.appguard.utils.TabImageUtils
import com.qualenor.browser.R
import com.qualenor.browser.dialog.MenuDialog
import com.qualenor.browser.utils.BrowserHelper
import app.core.AppState
import kotlinx.coroutines.launch
import popup.PopupConfig

/**
 * Each control gets its own instance, and clickType never changes, so the branch is fixed when the
 * listener is created.
 */
class BrowserClickListener(private val fragment: WebViewFragment, private val clickType: Int): View.OnClickListener {
    override fun onClick(v: View) {
        fragment.apply {
            when(clickType) {
                0 -> {
                    goBack()
                }
                1 -> {
                    goForward()
                }
                2 -> {
                    openEditInput("EditInput")
                }
                3 -> {
                    // Snapshot the current page so the tab overview can show it
                    tabBean?.let { tab ->
                        val bitmap = TabImageUtils.captureView(binding!!.root)
                        val tabTag = tab.tag
                        // The bitmap is cached only under a non-null tag, but saveTabImage is
                        // called in either case.
                        if (tabTag != null) {
                            TabImageUtils.bitmapCache[tabTag] = bitmap
                        }
                        TabImageUtils.saveTabImage(tabTag)
                    }
                    (requireActivity() as MainActivity).backToHome()
                }
                4 -> {
                    currentWebView().reload()
                }
                5 -> {
                    // The body runs in the fragment's lifecycleScope, so it is tied to the
                    // fragment's lifecycle.
                    lifecycleScope.launch {
                        // Once the tab list holds Constant.itemCount entries or more, this only
                        // goes back. Below that count, it sets AppState.m_IsTabs and switches the
                        // mode to the opposite of the current tabBg value, which throws if
                        // viewModel or tabBg's value is null.
                        if (Constant.tabsBeanList.size >= Constant.itemCount) {
                            goBack()
                        } else {
                            AppState.m_IsTabs = true
                            updateBrowserMode(!viewModel!!.tabBg.value!!, false)
                        }

                    }
                }
                6 -> {
                    // findNext(false) steps to the previous match of the active find, and type 7
                    // below steps forward.
                    currentWebView().findNext(false)
                }
                7 -> {
                    currentWebView().findNext(true)
                }
                else -> {
                    // Nothing is shown if the fragment has no context or no view model.
                    context?.let { context ->
                        viewModel?.let { model ->
                            val menuListener = PageMenuActionHandler(fragment, 0)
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
                            // If the metrics lookup fails, the height falls back to -1 and that
                            // value still flows into maxHeight below.
                            val heightPixels = try {
                                context.resources.displayMetrics.heightPixels
                            } catch (e: Exception) {
                                e.printStackTrace()
                                -1
                            }
                            // The menu may be at most the screen height less 160 dp. For example,
                            // with a 2400 px screen and dpToPx(160) giving 480, maxHeight is 1920.
                            popupConfig.maxHeight = heightPixels - BrowserHelper.dpToPx(160)
                            // These later assignments replace the defaults above: the navigation
                            // bar becomes light and takes the popup background colour.
                            popupConfig.lightNavigationBar = true
                            popupConfig.dismissOnTouchOutside = true
                            popupConfig.dismissOnBackPressed = true
                            popupConfig.navigationBarColor = ContextCompat.getColor(context, R.color.color_bg_popup)
                            val menuDialog = MenuDialog(context, menuListener)
                            menuDialog.popupInfo = popupConfig
                            menuDialog.show()
                            // PageMenuActionHandler with a nonzero type calls dismiss() on this stored
                            // dialog and then clears it.
                            model.menuDialog = menuDialog
                        }

                    }
                }
            }
        }
    }
}
