/*
 * Routes clicks from many screens through one listener: the kind given to the constructor picks a
 * branch in onClick, and target and data are cast to whatever that branch expects. A caller must
 * pair each kind with the matching objects, or the cast throws ClassCastException. The handler
 * keeps no state of its own. Each branch reads and writes fields of the dialog, fragment or
 * activity it was given. Saved records reach storage either through a view model coroutine on
 * Dispatchers.IO or through a direct Room transaction on the click thread.
 */
package app.home.web

import action.PopupClickAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebHistoryItem
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.BookMarkBean
import app.model.DownloadInfo
import app.model.SearchBean as LinkBean
import app.home.web.SearchSuggestDelegate as LinkAdapter
import app.model.OfflineBean
import app.model.WebBean
import app.callback.ActionCallback
import com.github.tvbox.osc.ui.dialog.ApiHistoryDialog
import com.github.tvbox.osc.ui.dialog.LiveApiDialog
import com.google.android.material.snackbar.Snackbar
import com.telsalor.appguard.utils.TabImageUtils
import com.lxj.xpopup.core.BasePopupView
import com.orhanobut.hawk.Hawk
import com.qualenor.browser.R
import com.qualenor.browser.base.bean.NavigationBean
import com.qualenor.browser.db.WebRoomDatabase
import com.qualenor.browser.dialog.AdDialog
import com.qualenor.browser.dialog.AddBookMarkDialog
import com.qualenor.browser.dialog.AddAlvoTroDialog
import com.qualenor.browser.dialog.CookieDialog
import com.qualenor.browser.dialog.CookieInfoDialog
import com.qualenor.browser.dialog.QRCodeDialog
import com.qualenor.browser.dialog.QRDialog
import com.qualenor.browser.dialog.WebLogDialog
import com.qualenor.browser.report.ReportPlatform
import com.qualenor.browser.ui.BottomTabFragment
import com.qualenor.browser.ui.MainActivity
import com.qualenor.browser.ui.MenuActionHandler
import com.qualenor.browser.ui.TabViewModel
import com.qualenor.browser.ui.WebViewFragment
import com.qualenor.browser.ui.SavePagePopupView
import com.qualenor.browser.ui.download.DownLoadActivity
import com.qualenor.browser.ui.settings.CommonSettingsActivity
import com.qualenor.browser.ui.alvotro.AlvoTroActivity
import com.qualenor.browser.utils.ViewUtils as ClickUtils
import com.qualenor.browser.utils.DownloadHelper
import com.qualenor.browser.utils.BrowserHelper as ToastHelper
import app.core.AppState
import app.binding.CommonSettingsBinding as ActivityCommonSettingsBinding
import app.binding.AlvoTroBinding
import app.binding.DialogAdBinding
import app.binding.AddAlvoTroDialogBinding
import app.binding.DialogQrCodeBinding
import app.binding.DialogWebLogBinding
import app.binding.FragmentMainBinding as FragmentBottomTabBinding
import app.binding.DownloadBinding as LayoutDownloadBinding
import databinding.PopupListBinding
import databinding.PopupSelectCardBinding
import app.browser.handlers.ActionRunner
import app.browser.handlers.DownloadFragment as DownLoadFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.CardItemListener
import app.popup.PopupConfig
import app.home.web.MenuAdapter as CardAdapter
import popup.PopupDismissListener
import popup.SelectCardPopup

/**
 * kind, target and data are fixed at construction, so one instance always runs the same branch.
 * target and data are typed Any? because what they hold changes with kind.
 */
class ClickHandler(
    val kind: Int,
    val target: Any?,
    val data: Any?,
) : View.OnClickListener {

    /**
     * Each branch returns on its own; any kind above 18 falls to the last branch, which treats
     * target as a AlvoTroActivity.
     */
    override fun onClick(view: View) {
        // Kinds 13 and 14 have no branch of their own, so they also reach the last branch and need
        // an AlvoTroActivity target.
        when (kind) {
            0 -> {
                // The nullable cast means a null target skips the cancel. Only a task whose state
                // is exactly "Loading" is cancelled, and its id is read from an IntRef passed as
                // data.
                if ((target as DownloadInfo?)?.state == "Loading") {
                    DownloadHelper.cancelTaskById((data as kotlin.jvm.internal.Ref.IntRef).element)
                }
                return
            }

            // If clickListener is null nothing happens. If data is null the listener still runs,
            // with a null url.
            1 -> {
                (target as LinkAdapter).clickListener
                    ?.invoke((data as LinkBean?)?.url)
                return
            }

            2 -> {
                val item = (target as DialogAdBinding).closeView
                // A click on a hidden or gone close view neither closes the dialog nor fires onClose.
                if (item.visibility == View.VISIBLE) {
                    (data as AdDialog).dismiss()
                    (data as AdDialog).onClose?.invoke()
                }
                return
            }

            3 -> {
                // The dialog is dismissed first, so it closes even when no history item was
                // passed.
                val _this = target as AddBookMarkDialog
                _this.dismiss()
                val item = data as WebHistoryItem?
                if (item != null) {
                    // The bean starts from placeholder values and a fixed folder label; time, ids,
                    // title, urls and icon are then filled from the history item. Both webId and
                    // url take the item's url.
                    val bookMarkBean = BookMarkBean(0L, "", "", "", "", "", false, 0, 0L, "根目录", 0L)
                    bookMarkBean.time = System.currentTimeMillis()
                    bookMarkBean.webId = item.url
                    bookMarkBean.title = item.title
                    bookMarkBean.url = item.url
                    bookMarkBean.originalUrl = item.originalUrl
                    bookMarkBean.bitmap = TabImageUtils.encodeToBase64(item.favicon)
                    // With no view model the bookmark is built but never stored. onFinish below
                    // still fires in every case, including a null item.
                    _this.viewModel?.let { viewModel ->
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.insertBookMark(bookMarkBean)
                        }
                    }
                }
                _this.onFinish?.invoke()
                return
            }

            4 -> {
                val binding = data as AddAlvoTroDialogBinding
                val dialog = target as AddAlvoTroDialog
                // When checkInput rejects the fields nothing happens, not even a dismiss.
                if (AddAlvoTroDialog.checkInput(binding)) {
                    dialog.dismiss()
                    val bean = WebBean()
                    bean.webName = binding.bookMarkTitle.text.toString()
                    bean.webUrl = binding.bookMarkLink.text.toString()
                    bean.time = System.currentTimeMillis()
                    val viewModel = dialog.viewModel
                    AppState.getApp()
                    // the entry is stored in one transaction, then the list is reloaded
                    val dao = WebRoomDatabase.instance.webBeanDao()
                    val database = dao.database
                    // Checks that no suspending Room transaction is active here before a blocking
                    // one is opened; the insert runs on the click thread, not on a background
                    // dispatcher.
                    database.assertNotSuspendingTransaction()
                    database.beginTransaction()
                    try {
                        dao.insertionAdapter.insert(bean)
                        database.setTransactionSuccessful()
                    } finally {
                        // endTransaction commits only if setTransactionSuccessful was reached. If
                        // insert throws, the row is rolled back and the exception propagates, so
                        // refresh and onAdded are skipped.
                        database.endTransaction()
                    }
                    // refresh runs only after the transaction has ended, so the reloaded list can
                    // include the new row.
                    viewModel.refresh()
                    dialog.onAdded?.invoke()
                }
                return
            }

            5 -> {
                // target carries the text to copy. A null value shows the copy_link_error toast
                // instead, and the dialog is dismissed either way.
                val item = target as String?
                if (item != null) {
                    val context = (data as CookieDialog).context!!
                    ToastHelper.copyToClipboard(context, item)
                } else {
                    val context2 = (data as CookieDialog).context!!
                    val str = (data as CookieDialog).context!!.getString(R.string.copy_link_error)
                    ToastHelper.showToast(context2, str)
                }
                (data as CookieDialog).dismiss()
                return
            }

            // Same flow as kind 5 but for CookieInfoDialog. Each context!! requires the dialog to
            // still have a context when clicked.
            6 -> {
                val item2 = target as String?
                if (item2 != null) {
                    val context3 = (data as CookieInfoDialog).context!!
                    ToastHelper.copyToClipboard(context3, item2)
                } else {
                    val context4 = (data as CookieInfoDialog).context!!
                    val str2 =
                        (data as CookieInfoDialog).context!!.getString(R.string.copy_link_error)
                    ToastHelper.showToast(context4, str2)
                }
                (data as CookieInfoDialog).dismiss()
                return
            }

            7 -> {
                // The QR layout is snapshotted and saved to the gallery. The success toast appears
                // only when saveBitmapToGallery returns non-null, so a failed save gives no
                // message.
                val uri = TabImageUtils.snapshotView((data as DialogQrCodeBinding).layout)
                if (TabImageUtils.saveBitmapToGallery((target as QRCodeDialog).context!!, uri) != null) {
                    val context5 = (target as QRCodeDialog).context!!
                    val str3 = (target as QRCodeDialog).context!!.getString(R.string.store_pictrue_success)
                    ToastHelper.showToast(context5, str3)
                }
                return
            }

            8 -> {
                // Same flow as kind 7, but data is the ConstraintLayout itself rather than a
                // binding.
                val uri2 = TabImageUtils.snapshotView(data as ConstraintLayout)
                if (TabImageUtils.saveBitmapToGallery((target as QRDialog).context!!, uri2) != null) {
                    val context6 = (target as QRDialog).context!!
                    val str4 = (target as QRDialog).context!!.getString(R.string.store_pictrue_success)
                    ToastHelper.showToast(context6, str4)
                }
                return
            }

            9 -> {
                val context7 = (target as WebLogDialog).activityContext
                val anchor = (data as DialogWebLogBinding).typeSelect
                // config bundles the dialog context, the typeSelect anchor, the current selection,
                // the type list and an ActionCallback with id 5 over the binding and dialog. It is
                // handed to the option callback below rather than used here.
                val config = PopupConfig(
                    context7, anchor, (target as WebLogDialog).selectedType,
                    (target as WebLogDialog).typeList,
                    ActionCallback(5, data, target)
                )
                // The window sits in a Ref so the selection callback, created before the window is
                // shown, refers to the same PopupWindow instance.
                val popupWindow: Ref.ObjectRef<PopupWindow?> = Ref.ObjectRef()
                val inflate: PopupListBinding = PopupListBinding.inflate(LayoutInflater.from(context7), null, false)
                // Size is 220 by 300 dp converted to pixels, and the last argument makes the popup
                // focusable.
                popupWindow.element =
                    PopupWindow(
                        inflate.root, ToastHelper.dp2px(220),
                        ToastHelper.dp2px(300), true
                    )
                val listAdapter = OptionAdapter()
                // selectedIndex is set before submitList, so the current type is already marked
                // when rows first bind.
                listAdapter.selectedIndex = (target as WebLogDialog).selectedType
                inflate.recyclerView.layoutManager = LinearLayoutManager(context7)
                inflate.recyclerView.adapter = listAdapter
                listAdapter.submitList((target as WebLogDialog).typeList)
                listAdapter.onSelect = ActionCallback(6, config, popupWindow)
                // The dropdown is offset 40 dp to the right and 20 dp upward from the anchor's
                // usual drop position.
                popupWindow.element
                    ?.showAsDropDown(anchor, ToastHelper.dp2px(40),
                        ToastHelper.dp2px(-20)
                    )
                return
            }

            // Select-all acts as a toggle driven by the button label. If the label reads
            // select_all, every item is marked selected; otherwise every item is cleared. map is
            // used only for its side effect, and its result is discarded.
            10 -> {
                (target as DownLoadActivity).getAdapter().getItems().map {
                        adapter ->
                    adapter.isSelect = (data as LayoutDownloadBinding)
                        .selectAll.text == (target as DownLoadActivity).getString(R.string.select_all)
                }
                (target as DownLoadActivity).updateSelectionCount(null)
                return
            }

            // Same as kind 10 but for the fragment. The label string is read through
            // requireActivity, which throws if the fragment is detached.
            11 -> {
                (target as DownLoadFragment).getAdapter().getItems().map {
                        adapter ->
                    adapter.isSelect = (data as LayoutDownloadBinding)
                        .selectAll.text == (target as DownLoadFragment).requireActivity()
                        .getString(R.string.select_all)
                }
                (target as DownLoadFragment).updateSelectionCount(null)
                return
            }

            12 -> {
                val liveApiDialog = target as LiveApiDialog
                // History is read from Hawk under live_history with an empty list as the default,
                // so a missing key takes the empty-history toast path.
                if (Hawk.get("live_history", ArrayList<String>()).isEmpty()) {
                    com.blankj.utilcode.util.ToastUtils.showShort("暂无历史记录")
                } else {
                    // The list is read a second time to fill the dialog. Choosing an entry writes
                    // it into the live API dialog's urlEdit field.
                    val historyDialog = ApiHistoryDialog(liveApiDialog.context)
                    historyDialog.historyList.addAll(Hawk.get("live_history", ArrayList<String>()))
                    historyDialog.listener = object : app.listener.TextSetter {
                        override fun onSelect(s: String) = liveApiDialog.binding.urlEdit.setText(s)
                    }
                    historyDialog.show()
                }
                return
            }

            15 -> {
                val navigationBean = target as NavigationBean
                // tab keys are reported as they are, any other target as a web url
                when (val jumpUrl = navigationBean.jump_url) {
                    // A null jump_url sends no report. Values starting with dragon_ that are not
                    // in this set are also reported as web_url; for example, "dragon_foo" is
                    // reported as web_url.
                    null -> null
                    "dragon_web_type", "dragon_home", "dragon_mark",
                    "dragon_tool", "dragon_select_card", "dragon_history",
                    "dragon_webview", "dragon_download", "dragon_settings" -> jumpUrl
                    else -> "web_url"
                }?.let {
                    // For example, jump_url "dragon_home" is reported with name dragon_home, and
                    // an http address is reported with name web_url. In both cases click_type is
                    // bottom.
                    val resultData = com.bumptech.glide.c.reportParams(ReportPlatform.CLICK)
                    resultData.put("name", it)
                    com.bumptech.glide.c.putViewMode(resultData)
                    resultData.put("click_type", "bottom")
                    com.bumptech.glide.c.sendReport(resultData)
                }
                // After the report, the checks run in order. The select-card key opens a popup,
                // dragon_tool stops, dragon_mark opens bookmarks, and other non-dragon_ urls load
                // in the tab. Everything else, including a null jump_url, goes to the fragment
                // switch.
                val isDragon = navigationBean.jump_url == "dragon_select_card"
                val findNavController = data as BottomTabFragment
                if (isDragon) {
                    val context = findNavController.requireContext()
                    // Both views are required; the !! throws when the binding or llHome is null.
                    val tabLayout = (findNavController.binding as FragmentBottomTabBinding?)?.llHome!!
                    val anchorView = (findNavController.binding as FragmentBottomTabBinding?)?.mainPopupBg!!
                    val cardPopup = SelectCardPopup(
                        context, tabLayout, anchorView,
                        MenuActionHandler(findNavController, 0)
                    )
                    val popupWindow: Ref.ObjectRef<PopupWindow?> = Ref.ObjectRef()
                    val inflate = PopupSelectCardBinding.inflate(LayoutInflater.from(context), null, false)
                    // A failure to read display metrics is logged, and the width falls back to -1.
                    val widthPixels = try {
                        context.resources.displayMetrics.widthPixels
                    } catch (e: Exception) {
                        e.printStackTrace()
                        -1
                    }
                    // Popup width is the screen width less 20 dp. For example, at density 3 a 1080
                    // px screen gives 1080 − 60 = 1020 px; the height is a fixed 201 dp.
                    popupWindow.element = PopupWindow(
                        inflate.root,
                        widthPixels - ToastHelper.dp2px(20),
                        ToastHelper.dp2px(201),
                        true
                    )
                    // The mask is shown while the popup is up, and PopupDismissListener is attached
                    // to the same card popup.
                    cardPopup.maskView.visibility = View.VISIBLE
                    val cardAdapter = CardAdapter()
                    // Cards are laid out five per row.
                    inflate.recyclerView.layoutManager = GridLayoutManager(context, 5)
                    inflate.recyclerView.adapter = cardAdapter
                    // Removing the item animator makes list updates redraw without change
                    // animations.
                    inflate.recyclerView.itemAnimator = null
                    // The close icon gets a PopupClickAction with id 10 over the same Ref that
                    // holds the window.
                    ClickUtils.setOnClick(PopupClickAction(popupWindow, 10), inflate.ivClose)
                    // The dismiss listener is attached before the popup is shown, so any way of
                    // closing it reaches the card popup.
                    popupWindow.element?.setOnDismissListener(PopupDismissListener(cardPopup, 0))
                    cardAdapter.itemClickCallback = CardItemListener(1, popupWindow, cardPopup)
                    cardAdapter.submitList(AppState.cardList)
                    popupWindow.element?.showAsDropDown(
                        cardPopup.anchor,
                        ToastHelper.dp2px(10),
                        -ToastHelper.dp2px(10),
                        1
                    )
                    // The window is stored on the fragment, so it stays reachable after this
                    // handler returns.
                    findNavController.cardPopupWindow = popupWindow.element
                    return
                }
                if (navigationBean.jump_url == "dragon_tool") {
                    return
                }
                if (navigationBean.jump_url == "dragon_mark") {
                    (findNavController.requireActivity() as MainActivity).showBookMark()
                    return
                }
                val jumpUrl1 = navigationBean.jump_url
                // A url not starting with dragon_ is posted to loadUrl. If viewModel is null,
                // nothing is loaded.
                if (jumpUrl1 != null && !jumpUrl1.startsWith("dragon_")) {
                    (findNavController
                        .viewModel as TabViewModel?)
                        ?.loadUrl?.value = navigationBean.jump_url
                } else {
                    // fragmentMap is looked up by key. A key with no fragment skips showFragment,
                    // but the tab states below are still updated.
                    val fragment =
                        findNavController.fragmentMap.get(navigationBean.jump_url) as Fragment?
                    if (fragment != null) {
                        findNavController.showFragment(fragment)
                    }
                    (findNavController.homeViewModel.navigationList.value
                        as List<NavigationBean>?)
                            ?.forEachIndexed {
                            // Each tab is marked selected only when its jump_url equals the
                            // clicked one, and the llHome child at the same index is redrawn.
                            // view!! throws if llHome has fewer children than there are navigation
                            // entries.
                            index, menuBean ->
                        menuBean.set_select(
                            navigationBean.jump_url == menuBean.jump_url
                        )
                        val view = (findNavController.binding as FragmentBottomTabBinding?)?.llHome?.getChildAt(index)
                        BottomTabFragment.updateTab(view!!, menuBean)
                    }
                }
                return
            }

            16 -> {
                // requireActivity throws if the fragment is no longer attached.
                val activity = (target as WebViewFragment).requireActivity()
                // The shortcut permission is granted on the app's settings page, opened here.
                activity.startActivity(android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    android.net.Uri.fromParts("package", activity.packageName, null)))
                return
            }

            17 -> {
                (target as SavePagePopupView).dismiss()
                // The popup is dismissed first. Its search text, trimmed, becomes both the file
                // name and the title.
                val s_chinese_trim = (target as SavePagePopupView).search
                    .text.toString().trim()
                if (s_chinese_trim != null) {
                    val savePath = ToastHelper.getOfflineDir(
                        (data as WebViewFragment)
                            .requireContext()
                    ) + s_chinese_trim + ".mht"
                    (data as WebViewFragment).webView().saveWebArchive(
                        ToastHelper.getOfflineDir((data as WebViewFragment).requireContext()) +
                                s_chinese_trim + ".mht"
                    )
                    // The favicon comes from the current back-forward item. With no current item,
                    // encodeToBase64 receives null.
                    val lastBackForwardListItem =
                        (data as WebViewFragment).webView().copyBackForwardList().currentItem
                    val offlineBean = OfflineBean(0L, "", "", "", "", "", false, "", 0, 0L)
                    offlineBean.time = System.currentTimeMillis()
                    // webId joins the millisecond time with the name; for example, time 123 and
                    // name page give 123page.
                    offlineBean.webId = offlineBean.time.toString() + s_chinese_trim
                    offlineBean.title = s_chinese_trim
                    offlineBean.filePath = "file:///" + savePath
                    // url and originalUrl go through toString, so a null address is stored as the
                    // text "null".
                    offlineBean.url = (data as WebViewFragment).webView()
                        .url.toString()
                    offlineBean.originalUrl = (data as WebViewFragment).webView()
                        .originalUrl.toString()
                    offlineBean.bitmap = TabImageUtils.encodeToBase64(lastBackForwardListItem?.favicon)
                    (data as WebViewFragment).viewModel?.let { viewModel ->
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            // As with bookmarks, the record is inserted only when the fragment has
                            // a view model, and the insert runs off the main thread.
                            viewModel.insertOfflinePage(offlineBean)
                        }
                    }
                }
                return
            }

            18 -> {
                // The dialog receives the invoke of ActionRunner id 2 as a function reference,
                // bound to this activity and its settings binding.
                com.bumptech.glide.c.showBrowserMarkDialog(
                    target as CommonSettingsActivity,
                    ActionRunner(2, target, data as ActivityCommonSettingsBinding)::invoke
                )
                return
            }

            else -> {
                (target as AlvoTroActivity).isEditMode =
                    !(target as AlvoTroActivity).isEditMode
                // isEditMode has just been flipped, so the label shows cancel while editing and
                // edit otherwise.
                if ((target as AlvoTroActivity).isEditMode) {
                    (data as AlvoTroBinding).editLabel.text =
                        (target as AlvoTroActivity).getString(R.string.cancel)
                } else (data as AlvoTroBinding)
                    .editLabel.text = (target as AlvoTroActivity).getString(R.string.edit)
                // A fresh list is copied from the current live data, so submitList receives a new
                // instance. A null value yields an empty copy.
                val list = ArrayList<WebBean>()
                val value = (target as AlvoTroActivity).collectViewModel.liveData.value
                        as List<WebBean>?
                if (value != null) {
                    list.addAll(value)
                }
                // A blank WebBean is always appended at the end; for example, three saved sites
                // give four rows in both modes.
                list.add(WebBean())
                (target as AlvoTroActivity).adapter.editMode = (target as AlvoTroActivity).isEditMode
                (target as AlvoTroActivity).adapter.submitList(list)
                // editMode is set on the adapter before submitList, so rows bound from this list
                // see the new mode.
                return
            }
        }
    }
}
