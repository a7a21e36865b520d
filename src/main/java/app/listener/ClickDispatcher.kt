/*
 * Routes view clicks to one of many behaviors chosen by kind when the listener is built, with
 * target cast to whatever that kind needs. Most kinds dismiss a dialog or finish an activity.
 * Others open screens, build dialogs once and reuse them, show confirmation popups or save a
 * setting. A target of the wrong type fails with ClassCastException only when the view is clicked.
 * Kind 1, negative kinds and kinds above 28 all run the else branch.
 */
package app.listener

import app.binder.ItemBinder
import app.binding.FragmentHomeBinding
import source.SourceManager as SourceConfig
import app.dispatch.ActionDispatcher
import app.helper.DialogHelper
import app.holder.ClickHolder
import app.home.ui.WebHomeFragment
import app.listener2.ActivityStarter
import app.listener2.DismissAction
import app.listener2.DownloadConfirmCallback
import app.listener2.LiveEntryFragment
import app.listener2.ParseController
import app.tools.ClickGuard
import app.tools.UiSettings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow


import com.talreto.movie_sdk.R
import com.github.tvbox.osc.bean.SourceBean
import com.github.tvbox.osc.player.controller.LocalVideoController
import com.github.tvbox.osc.ui.activity.CollectActivity
import com.github.tvbox.osc.ui.activity.CollectClearListener
import com.github.tvbox.osc.ui.activity.DetailActivity
import com.github.tvbox.osc.ui.activity.HistoryClearListener
import com.github.tvbox.osc.ui.activity.LiveActivity
import com.github.tvbox.osc.ui.activity.LocalPlayActivity
import com.github.tvbox.osc.ui.activity.SearchActivity
import com.github.tvbox.osc.ui.activity.SubscriptionActivity
import com.github.tvbox.osc.ui.dialog.AllVodSeriesRightDialog
import com.github.tvbox.osc.ui.dialog.ApiHistoryDialog
import com.github.tvbox.osc.ui.dialog.BaseDialog
import com.github.tvbox.osc.ui.dialog.GridFilterClickListener
import com.github.tvbox.osc.ui.dialog.GridFilterDialog
import com.github.tvbox.osc.ui.dialog.GridFilterDismissListener
import com.github.tvbox.osc.ui.dialog.XWalkDownloadDialog
import com.github.tvbox.osc.ui.dialog.LastViewedDialog
import com.github.tvbox.osc.ui.dialog.SourceSelectDialog
import com.github.tvbox.osc.ui.dialog.SubsTipDialog
import com.github.tvbox.osc.ui.dialog.SubsciptionDialog
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.ConfirmPopupView
import com.qualenor.browser.dialog.AddBookMarkDialog
import com.qualenor.browser.dialog.AddAlvoTroDialog
import com.qualenor.browser.dialog.AppUpgradeDialog
import com.qualenor.browser.dialog.CertDialog
import com.qualenor.browser.dialog.CertInfoDialog
import com.qualenor.browser.dialog.ProToolDialog
import com.qualenor.browser.dialog.QRCodeDialog
import com.qualenor.browser.dialog.WebAssetLogDialog
import com.qualenor.browser.ui.history.HistoryActivity
import com.qualenor.browser.ui.home.HostSearchCard
import com.qualenor.browser.ui.home.RecommdCard
import com.qualenor.browser.ui.home.WebDesignCard
import com.qualenor.browser.utils.AppSettingsStore
import com.qualenor.browser.utils.BrowserHelper

import java.util.ArrayList

class ClickDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?): Unit {
        when (kind) {
            0 -> {
                (((target as LocalVideoController).listener as ActionDispatcher).target as LocalPlayActivity).finish()
                return
            }

            2 -> {
                // build the filter dialog once, then show it
                val controller = target as ParseController
                // The dialog is built only when sort data exists with at least one filter and no
                // dialog is cached yet; later clicks reuse the cached dialog.
                val sortData = controller.sortData
                if (sortData != null && !sortData.filters.isEmpty() &&
                    controller.filterDialog == null) {
                    val dialog = GridFilterDialog(controller.hostContext)
                    dialog.changed = false
                    dialog.setCancelable(true)
                    // The content view must be set before the findViewById calls, which would
                    // return null otherwise; the non-null assertions then throw if the layout
                    // lacks the reset or confirm button.
                    dialog.setContentView(R.layout.movie_dialog_grid_filter)
                    dialog.filterRoot = dialog.findViewById<LinearLayout>(R.id.filterRoot)
                    dialog.findViewById<View>(R.id.btn_reset)!!
                        .setOnClickListener(GridFilterClickListener(dialog, 0))
                    dialog.findViewById<View>(R.id.btn_confirm)!!
                        .setOnClickListener(GridFilterClickListener(dialog, 1))
                    // The dialog is cached on the controller before setData and the dismiss
                    // wiring, and the listener is read back from that cached field.
                    controller.filterDialog = dialog
                    dialog.setData(controller.sortData)
                    val filterDialog = controller.filterDialog
                    // On dismiss, the wrapped listener receives an ActionDispatcher of kind 11
                    // bound to the controller.
                    val dismissCallback = ActionDispatcher(controller, 11)
                    filterDialog.setOnDismissListener(GridFilterDismissListener(filterDialog, dismissCallback))
                }
                // The safe call makes the click do nothing when no dialog could be built, for
                // example when the filter list is empty.
                controller.filterDialog?.show()
                return
            }

            3 -> {
                (target as DownloadConfirmCallback)
                    .binding.actionView.performClick()
                return
            }

            4 -> {
                val fragment = target as LiveEntryFragment
                fragment.startActivity(Intent(fragment.hostContext, LiveActivity::class.java))
                return
            }

            5 -> {
                (target as AddBookMarkDialog).dismiss()
                return
            }

            6 -> {
                (target as AddAlvoTroDialog).dismiss()
                return
            }

            7 -> {
                // remember when the upgrade prompt was shown for this version
                val dialog = target as AppUpgradeDialog
                // The show time is saved only when ignoreVersion is set. A versionCode of 42 gives
                // the key UPD_DIALOG_SHOW_TIME42, and a null versionCode gives the bare prefix.
                if (dialog.ignoreVersion) {
                    AppSettingsStore.settings().putLong(
                        "UPD_DIALOG_SHOW_TIME" + (dialog.versionInfo.versionCode ?: ""),
                        System.currentTimeMillis()
                    )
                }
                // The dialog is dismissed before onDismissAction runs, so the action sees it
                // already closed.
                dialog.dismiss()
                dialog.onDismissAction.invoke()
                return
            }

            8 -> {
                (target as CertDialog).dismiss()
                return
            }

            9 -> {
                (target as CertInfoDialog).dismiss()
                return
            }

            10 -> {
                @Suppress("UNCHECKED_CAST")
                val wrapper = target as kotlin.jvm.internal.Ref.ObjectRef<PopupWindow?>
                // The popup is read from the shared holder at click time, so whichever PopupWindow
                // is stored then is dismissed; a null element does nothing.
                wrapper.element?.dismiss()
                return
            }

            11 -> {
                (target as ProToolDialog).dismiss()
                return
            }

            12 -> {
                (target as QRCodeDialog).dismiss()
                return
            }

            13 -> {
                (target as WebAssetLogDialog).dismiss()
                return
            }

            14 -> {
                (target as HistoryActivity).finish()
                return
            }

            15 -> {
                val activity = (target as WebHomeFragment).requireActivity()
                // The scanner is opened with the fragment's activity; requireActivity throws if
                // the fragment is no longer attached.
                com.bumptech.glide.ScanToolEntries.openScanner(activity)
                return
            }

            16 -> {
                val wrapper = target as FragmentHomeBinding
                // Hides the popup background, clears both the text and the hint of the search
                // field and hides the keyboard for it.
                wrapper.popupBg.visibility = View.GONE
                wrapper.searchEdit.let {
                    it.setText("")
                    it.hint = ""
                    BrowserHelper.hideKeyboard(it)
                }
                return
            }

            17 -> {
                val card = target as HostSearchCard
                // Kinds 17, 18 and 19 pass the same three card fields to openWebScan and differ
                // only in the card type.
                DialogHelper.openWebScan(card.context, card.titleName, card.scanTarget)
                return
            }

            18 -> {
                val card = target as RecommdCard
                DialogHelper.openWebScan(card.context, card.titleName, card.scanTarget)
                return
            }

            19 -> {
                val card = target as WebDesignCard
                DialogHelper.openWebScan(card.context, card.titleName, card.scanTarget)
                return
            }

            20 -> {
                val activity = target as CollectActivity
                // The same popup settings are repeated in kinds 20, 21 and 24; kind 24 keeps the
                // light theme.
                val popupInfo = PopupInfo()
                // The theme follows UiSettings at each click, not at listener construction.
                popupInfo.isDarkTheme = UiSettings.isDarkTheme()
                val listener = CollectClearListener(activity)
                // On confirm, the popup hands control to CollectClearListener for this activity;
                // isHideCancel false keeps the cancel button.
                val popup = ConfirmPopupView(activity, 0)
                popup.setTitleContent("提示", "确定清空?", null)
                popup.setCancelText(null)
                popup.setConfirmText(null)
                popup.setListener(listener, null)
                popup.isHideCancel = false
                popup.popupInfo = popupInfo
                popup.show()
                return
            }

            21 -> {
                val activity = target as com.github.tvbox.osc.ui.activity.HistoryActivity
                val popupInfo = PopupInfo()
                popupInfo.isDarkTheme = UiSettings.isDarkTheme()
                // Same popup as kind 20, with confirmation handled by HistoryClearListener for the
                // tvbox HistoryActivity, which is a different class from the browser
                // HistoryActivity used in kind 14.
                val listener = HistoryClearListener(activity)
                val popup = ConfirmPopupView(activity, 0)
                popup.setTitleContent("提示", "确定清空?", null)
                popup.setCancelText(null)
                popup.setConfirmText(null)
                popup.setListener(listener, null)
                popup.isHideCancel = false
                popup.popupInfo = popupInfo
                popup.show()
                return
            }

            22 -> {
                val activity = target as SearchActivity
                // The source dialog is built on first click and then reused, so later changes to
                // the source list are not picked up.
                if (activity.sourceDialog == null) {
                    val sourceBeanList = SourceConfig.instance().sourceBeans()
                    val sourceBeanFilter = ArrayList<SourceBean>()
                    for (sourceBean in sourceBeanList)
                        // Only searchable sources are offered: with five sources of which two are
                        // searchable, the dialog lists two.
                        if (sourceBean.isSearchable) sourceBeanFilter.add(sourceBean)
                    activity.sourceDialog = SourceSelectDialog(activity, sourceBeanFilter, SearchActivity.selectedSources)
                }
                // The dismiss listener is set again on every click, before show.
                activity.sourceDialog.setOnDismissListener(DismissAction(2))
                activity.sourceDialog.show()
                return
            }

            23 -> {
                (target as AllVodSeriesRightDialog).seriesView.refresh()
                return
            }

            24 -> {
                val context = (target as ApiHistoryDialog).context
                val popupInfo = PopupInfo()
                val popup = ConfirmPopupView(context, 0)
                popup.setTitleContent("使用帮助", "订阅的内置直播源会被解析并存到历史记录,即使未使用,最多20条,按需选择!", null)
                // An empty cancel text together with isHideCancel true leaves a single confirm
                // button, and no listener is attached to it.
                popup.setCancelText("")
                popup.setConfirmText("知道了")
                popup.setListener(null, null)
                popup.isHideCancel = true
                popup.popupInfo = popupInfo
                popup.show()
                return
            }

            25 -> {
                val dialog = target as LastViewedDialog
                // The guard is called with the clicked view before the dialog is dismissed and the
                // detail screen is opened.
                ClickGuard.check(view)
                dialog.dismiss()
                val bundle = Bundle()
                val vodInfo = dialog.vodInfo
                // DetailActivity receives the viewed item through the id and sourceKey extras.
                bundle.putString("id", vodInfo.id)
                bundle.putString("sourceKey", vodInfo.sourceKey)
                dialog.context.startActivity(
                    Intent(dialog.context, DetailActivity::class.java).putExtras(bundle)
                )
                return
            }

            26 -> {
                (target as BaseDialog).dismiss()
                return
            }

            27 -> {
                (target as SubsTipDialog).dismiss()
                return
            }

            28 -> {
                (target as SubsciptionDialog).dismiss()
                return
            }

            else -> {
                // The holder's owner must be an ItemBinder whose pair holds the download dialog
                // first and the activity starter second; any other pair throws on click.
                val binder = (target as ClickHolder).owner as ItemBinder
                ((binder.pair as Pair<*, *>).first as XWalkDownloadDialog).hide()
                ((binder.pair as Pair<*, *>).second as ActivityStarter).jumpActivity(SubscriptionActivity::class.java)
                return
            }
        }
    }
}
