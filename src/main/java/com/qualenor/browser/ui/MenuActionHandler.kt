/*
 * Routes menu clicks from the bottom tab fragment to actions chosen by the clicked bean's type. A
 * componentId of 0 reads the arguments as a position and a MenuAdapter; any other id reads them as
 * a WebToolsBean and a BottomMenuAdapter. Actions open HistoryActivity with an index extra, start
 * DownLoadActivity or SettingActivity, toggle AppState flags, or call into the owner's
 * webFragment. When no web fragment is present, most of them show a toast instead. The pageId8
 * case passes a new handler with componentId 1 to ScanToolEntries.showTools, so anything it
 * reports goes through the second branch.
 */
package com.qualenor.browser.ui

import app.home.web.BottomMenuAdapter
import app.home.web.MenuAdapter
import android.content.Intent
import com.bumptech.glide.c
import com.bumptech.glide.ScanToolEntries
import com.qualenor.browser.R
import com.qualenor.browser.dialog.WebAssetLogDialog
import com.qualenor.browser.ui.download.DownLoadActivity
import com.qualenor.browser.ui.history.HistoryActivity
import com.qualenor.browser.ui.settings.SettingActivity
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.utils.DownloadListener2
import app.core.AppState
import app.core.ValueSupplier
import app.helper.DialogHelper
import app.language2.LanguageManager
import app.model.WebToolsBean

/**
 * Handles menu clicks: [componentId] 0 is the tool menu (position, adapter),
 * any other id is the popup menu (item, adapter).
 */
class MenuActionHandler(val owner: BottomTabFragment, val componentId: Int) : (Any?, Any?) -> Unit {
    
    /**
     * Both arguments are cast with unchecked as, so arguments that don't match the componentId
     * throw ClassCastException.
     */
    override fun invoke(arg0: Any?, arg1: Any?):Unit {
        when (componentId) {
            0 -> {
                val position = arg0 as Int
                val adapter = arg1 as MenuAdapter
                // getOrNull returns null for an out-of-range or negative position, so a stale
                // index does nothing instead of throwing.
                val bean =
                    adapter.items.getOrNull(position)
                if (bean != null) {
                    // The bean's type picks the action, and a type that matches no case is
                    // ignored.
                    when ((bean as WebToolsBean).type) {
                        AppState.pageId13 -> {
                            val fragment = owner.webFragment
                            // Translation needs a web fragment that exists and is not hidden;
                            // otherwise the user gets the translate_tip toast.
                            if (fragment != null && !fragment.isHidden()) {
                                fragment.translate()
                            } else {
                                BrowserHelper.toast(
                                    owner.requireActivity(),
                                    owner.getString(R.string.translate_tip)
                                )
                            }
                        }
                        AppState.pageId1 -> {
                            val intent =
                                Intent(owner.requireContext(), HistoryActivity::class.java)
                            // HistoryActivity gets index 0 here; the pageId2 case passes 1 and the
                            // popup's pageId12 case passes 2.
                            intent.putExtra("index", 0)
                            owner.startActivity(intent)
                        }
                        AppState.pageId2 -> {
                            val intent =
                                Intent(owner.requireContext(), HistoryActivity::class.java)
                            intent.putExtra("index", 1)
                            owner.startActivity(intent)
                        }
                        AppState.pageId4 -> {
                            val fragment2 = owner.webFragment
                            if (fragment2 != null) {
                                // The global flag changes only when a web fragment exists. It is
                                // flipped first and the new value pushed to the fragment, so false
                                // becomes true and setPrivacyMode(true) is called.
                                AppState.privacyMode = !AppState.privacyMode
                                fragment2.setPrivacyMode(AppState.privacyMode)
                            } else {
                                BrowserHelper.toast(owner.requireActivity(), owner.requireContext().getString(R.string.no_function_tip))
                            }
                        }
                        0 -> {
                            // Passes 1 to setTheme when isNightMode returns true and 2 when it
                            // returns false; the case label is the literal 0, not an AppState
                            // constant.
                            LanguageManager.setTheme(if (LanguageManager.isNightMode(owner.requireActivity())) 1 else 2)
                        }
                        AppState.pageId17 -> {
                            if (owner.webFragment != null) {
                                // The asset log dialog opens only when a web fragment exists and
                                // the video-extension filter returns at least one entry; either
                                // failure shows the same asset_log_error toast.
                                if (DownloadListener2.getInstance().filterByVideoExtension().size > 0) {
                                    DialogHelper.showAssetLogDialog(owner.requireContext())
                                    // The listener is set on the dialog's companion after the
                                    // dialog is shown. It is a NavigationTabsUpdater with id 3 for
                                    // this owner, and assigning this shared field replaces any
                                    // earlier listener.
                                    WebAssetLogDialog.Companion.itemClickListener = NavigationTabsUpdater(owner, 3)
                                } else {
                                    BrowserHelper.toast(owner.requireActivity(), owner.getString(R.string.asset_log_error))
                                }
                            } else {
                                BrowserHelper.toast(owner.requireActivity(), owner.getString(R.string.asset_log_error))
                            }
                        }
                        AppState.pageId3 -> {
                            val context = owner.requireContext()
                            val intent = Intent()
                            // DownLoadActivity and SettingActivity are started from the fragment's
                            // context, unlike the HistoryActivity cases, which go through
                            // owner.startActivity.
                            intent.setClass(context, DownLoadActivity::class.java)
                            context.startActivity(intent)
                        }
                        AppState.pageId30 -> {
                            ScanToolEntries.openScanner(owner.requireActivity())
                        }
                        AppState.pageId8 -> {
                            // The fresh handler has componentId 1, so whatever invokes it must
                            // pass a WebToolsBean and a BottomMenuAdapter, or the casts in the
                            // second branch fail.
                            ScanToolEntries.showTools(owner.requireContext(), MenuActionHandler(owner, 1))
                        }
                        AppState.pageId9 -> {
                            val context = owner.requireContext()
                            val intent = Intent()
                            intent.setClass(context, SettingActivity::class.java)
                            context.startActivity(intent)
                        }
                    }
                }
            }
            else -> {
                val tools = arg0 as WebToolsBean
                val adapter = arg1 as BottomMenuAdapter
                // The popup is dismissed and its reference cleared before any action runs, so
                // every popup click closes it, even when the action only shows a toast.
                owner.popupWindow?.dismiss()
                owner.popupWindow = null
                // Many of these types only show the no_function_tip toast and do nothing else.
                when (tools.type) {
                    AppState.pageId7 -> {
                        BrowserHelper.toast(owner.requireActivity(), owner.requireContext().getString(R.string.no_function_tip))
                    }
                    AppState.pageId12 -> {
                        val intent2 = Intent(owner.requireContext(), HistoryActivity::class.java)
                        intent2.putExtra("index", 2)
                        owner.startActivity(intent2)
                    }
                    AppState.pageId14 -> {
                        BrowserHelper.toast(owner.requireActivity(), owner.requireContext().getString(R.string.no_function_tip))
                    }
                    AppState.pageId16 -> {
                        BrowserHelper.toast(owner.requireActivity(), owner.requireContext().getString(R.string.no_function_tip))
                    }
                    AppState.pageId10 -> {
                        BrowserHelper.toast(owner.requireActivity(), owner.requireContext().getString(R.string.no_function_tip))
                    }
                    AppState.pageId18 -> {
                        c.showBrowserMarkDialog(owner.requireActivity(), ValueSupplier(12)::invoke)
                    }
                    AppState.pageId19 -> {
                        val fragment3 = owner.webFragment
                        if (fragment3 != null) {
                            // pageId19 and pageId21 both call refreshState on the web fragment,
                            // and both toast when there is none.
                            fragment3.refreshState()
                        } else {
                            BrowserHelper.toast(owner.requireActivity(), owner.requireContext().getString(R.string.no_function_tip))
                        }
                    }
                    AppState.pageId23 -> {
                        val fragment4 = owner.webFragment
                        if (fragment4 != null) {
                            fragment4.goBack()
                        } else {
                            BrowserHelper.toast(owner.requireActivity(), owner.requireContext().getString(R.string.no_function_tip))
                        }
                    }
                    AppState.pageId25 -> {
                        // isSelected may be null and only an explicit true counts as selected.
                        // Null or false turns the item and AppState.enabled on, and true turns
                        // both off.
                        if (tools.isSelected == true) {
                            tools.isSelected = false
                            AppState.enabled = false
                        } else {
                            tools.isSelected = true
                            AppState.enabled = true
                        }
                    }
                    AppState.pageId5 -> {
                        val fragment5 = owner.webFragment
                        if (fragment5 != null) {
                            val intent3 = Intent(Intent.ACTION_SEND)
                            intent3.setType("text/plain")
                            // A null URL from the web view is sent as an empty string, so the
                            // share intent always carries EXTRA_TEXT.
                            val url = fragment5.webView().getUrl()
                            intent3.putExtra(
                                Intent.EXTRA_TEXT,
                                if (url == null) "" else url
                            )
                            owner.startActivity(Intent.createChooser(intent3, "分享到")) // 自定义选择框的标题
                        } else {
                            BrowserHelper.toast(owner.requireActivity(), owner.requireContext().getString(R.string.no_function_tip))
                        }
                    }
                    AppState.pageId11 -> {
                        BrowserHelper.toast(owner.requireActivity(), owner.requireContext().getString(R.string.no_function_tip))
                    }
                    AppState.pageId21 -> {
                        val fragment6 = owner.webFragment
                        if (fragment6 != null) {
                            fragment6.refreshState()
                        } else {
                            BrowserHelper.toast(owner.requireActivity(), owner.requireContext().getString(R.string.no_function_tip))
                        }
                    }
                    AppState.pageId22 -> {
                        BrowserHelper.toast(owner.requireActivity(), owner.requireContext().getString(R.string.no_function_tip))
                    }
                    AppState.pageId24 -> {
                        BrowserHelper.toast(owner.requireActivity(), owner.requireContext().getString(R.string.no_function_tip))
                    }
                    AppState.pageId15 -> {
                        BrowserHelper.toast(owner.requireActivity(), owner.requireContext().getString(R.string.no_function_tip))
                    }
                    AppState.pageId27 -> {
                        BrowserHelper.toast(owner.requireActivity(), owner.requireContext().getString(R.string.no_function_tip))
                    }
                    AppState.pageId28 -> {
                        DialogHelper.showDeleteDataDialog(owner.requireActivity(), ValueSupplier(12))
                    }
                }
            }
        }
    }
}
