/*
 * Runs one of many small UI, ad and storage reactions through a single function object. The
 * integer kind picks a branch in invoke. Each branch casts the incoming value, target and extra to
 * the types it expects, such as dialogs, view bindings, fragments, view models or Ref holders.
 * Because these casts are unchecked, whoever builds an instance must pair each kind with matching
 * target and extra objects, or a ClassCastException is thrown. The Ref holders let a branch read
 * an object, like a popup or a runnable, that was assigned after the callback was created.
 */
package app.callback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.tencent.mmkv.MMKV
import com.qualenor.browser.R
import com.qualenor.browser.ad.AdResultCallback
import com.qualenor.browser.base.bean.RecommendBean
import com.qualenor.browser.base.bean.RecommendWordBean
import com.qualenor.browser.dialog.AdDialog
import com.qualenor.browser.dialog.AppUpgradeDialog
import com.qualenor.browser.dialog.WebLogDialog
import com.qualenor.browser.report.ReportPlatform
import com.qualenor.browser.ui.WebViewFragment
import com.qualenor.browser.ui.ScanActivity
import com.qualenor.browser.ui.SplashActivity
import com.qualenor.browser.ui.home.AllScanCard
import com.qualenor.browser.ui.home.HostSearchCard
import com.qualenor.browser.ui.home.RecommdCard
import com.qualenor.browser.ui.home.WebDesignCard
import com.qualenor.browser.ui.view.HomeBrowserView
import com.qualenor.browser.ui.webscan.WebScanActivity
import com.qualenor.browser.utils.AppSettingsStore
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.utils.ViewUtils
import com.qualenor.browser.vm.RecommendSearchViewModel
import com.qualenor.browser.vm.WebScanSearchViewModel
import app.action.SwitchFunction1
import app.core.ValueSupplier as AdAssetLoader
import app.ads.AdController
import app.binding.AppUpgradeDialogBinding
import app.binding.DialogWebLogBinding
import app.binding.FragmentHomeBinding
import app.binding.FragmentWebviewBinding
import app.browser.handlers.ActionRunner
import app.home.ui.AdapterItemCallback
import app.home.ui.WebHomeFragment
import app.home.web.RecommendTabDelegate
import app.model.SearchWebBean
import app.popup.PackedInvokeFunction
import app.popup.PopupMenu
import app.popup.PopupConfig as PopupOptionHandler
import com.lxj.xpopup.core.PopupInfo
import web.recommend.RecommendFragment
import kotlin.jvm.internal.Ref
import java.io.File

/**
 * Single-argument callback: [kind] selects the action to run, [target] and [extra] hold the captured values.
 */
class ActionCallback(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : (Any?) -> Any {
    /**
     * Kinds not listed, including 0 and 1, fall into the else branch. The Any return type only
     * satisfies the (Any?) -> Any signature, and every branch ends by returning Unit.
     */
    override fun invoke(value: Any?): Any {
        when (kind) {
            // Kind 2 ignores the value. It closes the ad dialog, then destroys the controller in
            // the Ref only if one had been stored there by the time of the call.
            2 -> {
                (target as AdDialog).dismiss()
                val r =
                    ((extra as Ref.ObjectRef<AdController?>).element)
                r?.destroy()
            }

            3 -> {
                // Kind 3: a null controller means nothing is shown and no show time is stored.
                value as AdController?
                val adLoader = target as AdAssetLoader
                if (value != null) {
                    // The show time is stamped in milliseconds as soon as a controller arrives,
                    // before the dialog is built.
                    AppSettingsStore.editor().putLong("AD_DIALOG_SHOW_TIME", System.currentTimeMillis())
                    // Stays -1 if reading the display metrics throws, which then makes maxHeight
                    // negative.
                    var dialogHeight = -1
                    // Several defaults set here are overwritten below: destroy on dismiss, touch
                    // outside, back pressed and navigation bar color. The later assignments win.
                    val popupConfig = PopupInfo()
                    popupConfig.isDismissOnBackPressed = true
                    popupConfig.isDismissOnTouchOutside = true
                    popupConfig.autoDismiss = true
                    popupConfig.atView = null
                    popupConfig.customAnimator = null
                    popupConfig.hasShadowBg = true
                    popupConfig.navigationBarColor = 0
                    popupConfig.maxWidth = 0
                    popupConfig.enableDrag = true
                    popupConfig.isCenterHorizontal = false
                    popupConfig.isRequestFocus = true
                    popupConfig.autoFocusEditText = true
                    popupConfig.isDarkTheme = false
                    popupConfig.isClickThrough = false
                    popupConfig.isDestroyOnDismiss = false
                    popupConfig.keepScreenOn = false
                    popupConfig.borderRadius = 0
                    val act = extra as Context
                    try {
                        dialogHeight = act.resources.displayMetrics.heightPixels
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    val margin = BrowserHelper.dpToPx(100)
                    // For example, with a 2400 px tall screen and dpToPx(100) returning 275, the
                    // dialog may grow to 2125 px.
                    popupConfig.maxHeight = dialogHeight - margin
                    popupConfig.isDestroyOnDismiss = true
                    // With touch-outside and back dismissal both off, the dialog closes only
                    // through its own close path, whose handler is adLoader.
                    popupConfig.isDismissOnTouchOutside = false
                    popupConfig.isDismissOnBackPressed = false
                    popupConfig.navigationBarColor = ContextCompat.getColor(act, R.color.color_bg_popup)
                    val adDialog = AdDialog(act)
                    adDialog.onClose = adLoader
                    adDialog.popupInfo = popupConfig
                    adDialog.show()
                }
            }

            4 -> {
                // Kind 4: the value is the downloaded file.
                value as File?
                (extra as AppUpgradeDialogBinding).apply {
                    val down = value
                    if (down != null && down.exists()) {
                        val pack = PackedInvokeFunction(
                            0,
                            target as AppUpgradeDialog,
                            this
                        )
                        // An existing file goes to PackedInvokeFunction kind 0, built with the
                        // dialog and this binding and invoked with true and the file.
                        pack.invoke(true, down)
                    } else {
                        // A null or missing file shows the upgrade button again and hides the
                        // progress bar.
                        appUpgradeBtn.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                    }
                }
            }

            5 -> {
                // Kind 5 shows the chosen type on the selector, then filters the log dialog by
                // that type.
                value as String?
                val aBinding = target as DialogWebLogBinding
                ViewUtils.setText(aBinding.typeSelect, value)
                (extra as WebLogDialog).filterBy(value!!)
            }

            6 -> {
                // Kind 6 forwards the selected option to the handler's callback, if one is set. It
                // then dismisses the popup held in the Ref, if one is set.
                value as String?
                val optionHandler = target as PopupOptionHandler
                optionHandler.callback?.invoke(value)
                val r =
                    (extra as Ref.ObjectRef<PopupWindow?>).element
                if (r != null) {
                    r.dismiss()
                }
            }

            7 -> {
                // Kind 7 swaps the roles used by kind 6: here target holds the popup Ref and extra
                // holds the PopupMenu.
                value as SearchWebBean
                val aBinding = extra as PopupMenu
                val webHostUrl = value.webHostUrl
                // A null host URL leaves both the stored choice and selectedWeb unchanged, but the
                // popup still closes and the hint is still hidden.
                if (webHostUrl != null) {
                    // The choice is stored under SELECT_WEB_POS in the default MMKV instance and
                    // is also pushed to the view model so observers update.
                    MMKV.defaultMMKV().encode("SELECT_WEB_POS", webHostUrl)
                    aBinding.viewModel.selectedWeb.setValue(webHostUrl)
                }
                val r =
                    (target as Ref.ObjectRef<PopupWindow?>).element
                if (r != null) {
                    r.dismiss()
                }
                val hintView = aBinding.hintView
                if (hintView != null) {
                    hintView.visibility = View.GONE
                }
            }

            8 -> {
                // Kind 8: only a non-empty word is reported. The box is still cleared and the
                // value, even null or empty, is still posted to tabsLiveData.
                value as String?
                if (value != null && value.length != 0) {
                    // The map obtained for ReportPlatform.CLICK gets the word, goes through
                    // putViewMode, and gets click_type set to word before it is passed to
                    // sendReport.
                    val value2 = com.bumptech.glide.c.reportParams(ReportPlatform.CLICK)
                    value2["word"] = value
                    com.bumptech.glide.c.putViewMode(value2)
                    value2["click_type"] = "word"
                    com.bumptech.glide.c.sendReport(value2)
                }
                val binding = target as FragmentHomeBinding
                binding.searchEdit.setText("")
                binding.searchEdit.hint = ""
                BrowserHelper.hideKeyboard(binding.searchEdit)
                (extra as WebHomeFragment).mainViewModel.tabsLiveData.setValue(value)
            }

            9 -> {
                // Kind 9 hides the banner image and its close button. It then removes the Runnable
                // kept in the Ref from imgAd, so it does not fire after the banner is gone.
                value as View
                val binding = target as FragmentHomeBinding
                binding.imgAd.visibility = View.GONE
                binding.ivBannerAdClose.visibility = View.GONE
                val r =
                    ((extra as Ref.ObjectRef<Runnable?>).element)
                binding.imgAd.removeCallbacks(r)
            }

            10 -> {
                // Kind 10 rebuilds the home content area from scratch: it clears it, then adds one
                // card per bean in list order.
                value as List<RecommendBean>?
                val stringFrag = target as WebHomeFragment
                val homeBinding = stringFrag.binding as FragmentHomeBinding?
                if (homeBinding != null) {
                    homeBinding.content.removeAllViews()
                }
                var index = 0
                for (recommendBean in value!!) {
                    val cindex = index + 1
                    val recommendIndex = extra as Ref.IntRef
                    // The top margin in dp is 8 for the first card and 12 for every later one.
                    // Because the IntRef is shared, it holds the last card's margin after the
                    // loop.
                    if (index == 0) {
                        recommendIndex.element = 8
                    } else {
                        recommendIndex.element = 12
                    }
                    // show_style picks the card: 1 gives HostSearchCard, 2 gives RecommdCard, 3
                    // gives WebDesignCard, and any other value, including null, gives AllScanCard.
                    // Styles 1 and 2 pass 10 to bindCardItems, while style 3 passes 8.
                    if ((recommendBean.show_style != null && recommendBean.show_style == 1)) {
                        val requireContext = stringFrag.requireContext()
                        // Null links count as zero, and a null name becomes an empty title.
                        val linksSize = recommendBean.links?.size ?: 0
                        var type = recommendBean.name
                        if (type == null) {
                            type = ""
                        }
                        val adapterCallback = AdapterItemCallback(stringFrag, 1)
                        val cardView = HostSearchCard(
                            requireContext,
                            linksSize,
                            type,
                            stringFrag.mainViewModel,
                            adapterCallback
                        )
                        WebHomeFragment.bindCardItems(stringFrag,
                            cardView,
                            recommendIndex.element,
                            10,
                            recommendBean.links
                        )
                    } else {
                        if ((recommendBean.show_style != null && recommendBean.show_style == 2)) {
                            val requireContext2 = stringFrag.requireContext()
                            val linksSize2 = recommendBean.links?.size ?: 0
                            val type = recommendBean.name ?: ""
                            val adapterCallback2 = AdapterItemCallback(stringFrag, 2)
                            val cardRecommd = RecommdCard(
                                requireContext2,
                                linksSize2,
                                type,
                                stringFrag.mainViewModel,
                                adapterCallback2
                            )
                            WebHomeFragment.bindCardItems(stringFrag,
                                cardRecommd,
                                recommendIndex.element,
                                10,
                                recommendBean.links
                            )
                        } else {
                            if ((recommendBean.show_style != null && recommendBean.show_style == 3)) {
                                val requireContext3 = stringFrag.requireContext()
                                val linksSize3 = recommendBean.links?.size ?: 0
                                val type = recommendBean.name ?: ""
                                val adapterCallback3 = AdapterItemCallback(stringFrag, 3)
                                WebHomeFragment.bindCardItems(stringFrag,
                                    WebDesignCard(
                                        requireContext3,
                                        linksSize3,
                                        type,
                                        stringFrag.mainViewModel,
                                        adapterCallback3
                                    ),
                                    recommendIndex.element,
                                    8,
                                    recommendBean.links
                                )
                            } else {
                                // AllScanCard receives no link count and is not routed through
                                // bindCardItems. It gets its own layout params and links and is
                                // added directly.
                                val requireContext4 = stringFrag.requireContext()
                                val type = recommendBean.name
                                val adapterCallback4 = AdapterItemCallback(stringFrag, 4)
                                val makeParams = AllScanCard(
                                    requireContext4,
                                    type ?: "",
                                    stringFrag.mainViewModel,
                                    adapterCallback4
                                )
                                // The arguments -1 and -2 are MATCH_PARENT width and WRAP_CONTENT
                                // height. Only the top margin changes: the same 8 or 12 dp
                                // converted to pixels.
                                val layoutParams = LinearLayout.LayoutParams(-1, -2)
                                layoutParams.setMargins(
                                    layoutParams.leftMargin,
                                    BrowserHelper.dpToPx(recommendIndex.element),
                                    layoutParams.rightMargin,
                                    layoutParams.bottomMargin
                                )
                                makeParams.setLayoutParams(layoutParams)
                                makeParams.setData(recommendBean.links)
                                // The binding is read again for each card. If the fragment's view
                                // is gone, the card is built but never added.
                                val stringBinder = stringFrag.binding as FragmentHomeBinding?
                                if (stringBinder != null) {
                                    stringBinder.content.addView(makeParams)
                                }
                            }
                        }
                    }
                    index = cindex
                }
            }

            11 -> {
                // Kind 11 hands the ad list to the callback first, then caches it as JSON under
                // AD_DATA_ followed by the key. For example, the key home gives AD_DATA_home. Gson
                // writes a null list as the text null.
                value as List<*>?
                (target as AdResultCallback).invoke(value)
                val dataKey = extra as String
                AppSettingsStore.editor().putString(
                    "AD_DATA_$dataKey",
                    ViewUtils.gson().toJson(value)
                )
            }

            12 -> {
                // Kind 12: true removes every string in extra from the target set and saves the
                // rest under MMKV_REPORT_MANAGER. False leaves the set and storage untouched.
                // Duplicates in extra collapse through toSet.
                value as Boolean
                if (value) {
                    val list = extra as List<String>
                    val ret = list.toSet()
                    val aMutable = target as MutableSet<String>
                    aMutable.removeAll(ret)
                    MMKV.defaultMMKV().encode("MMKV_REPORT_MANAGER", aMutable)
                }
            }

            13 -> {
                // Kind 13 finishes the scan activity on both paths.
                value as String
                val length = value.length
                val info = extra as ScanActivity
                // An empty value returns the target URL to the caller in the url extra, with
                // result -1, which is RESULT_OK. Any other value opens SplashActivity with a
                // bindChannel URI carrying the value in its data parameter. That path also returns
                // RESULT_OK, but without data.
                if (length == 0) {
                    val data = Intent("")
                    data.putExtra("url", target as String)
                    info.setResult(-1, data)
                } else {
                    val channelUri = Uri.parse("rocketbrowser://aa?type=bindChannel&data=$value")
                    val jumpIntent = Intent(info, SplashActivity::class.java)
                    jumpIntent.setData(channelUri)
                    jumpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    info.startActivity(jumpIntent)
                    info.setResult(Activity.RESULT_OK)
                }
                info.finish()
            }

            14 -> {
                // Kind 14 ignores the clicked view and runs the action only while the counter is
                // at most 7. For example, 7 runs and 8 does not.
                value as View
                val aInt = target as Ref.IntRef
                if (aInt.element <= 7) {
                    val acallback = extra as ActionRunner
                    acallback.invoke()
                }
            }

            15 -> {
                // Kind 15 passes the text and the top search field to handleSearch, which decides
                // what happens with it.
                value as String?
                val aBinding = (extra as FragmentWebviewBinding).topSearchEdit
                val cWebViewFragment = target as WebViewFragment
                cWebViewFragment.handleSearch(value, aBinding)
            }

            16 -> {
                // Kind 16: only true opens target as an ACTION_VIEW link, started from the
                // fragment view's context. If the fragment has no view, nothing opens.
                value as Boolean
                if (value) {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.setData(Uri.parse(target as String))
                    val cWebFrag = extra as WebViewFragment
                    val vView = cWebFrag.getView()
                    if (vView != null) {
                        val acontext = vView.context
                        acontext?.startActivity(intent)
                    }
                }
            }

            17 -> {
                // Kind 17 publishes the list as recommended words, then invokes SwitchFunction1
                // with true. The cast to RecommendWordBean is unchecked, so the elements are not
                // converted.
                value as List<RecommendBean>?
                Log.d("TAG", "recommendWordBean: +++++++++++++++++++++++++++ $value")
                val mWebScanSearchViewModel = target as WebScanSearchViewModel
                mWebScanSearchViewModel.recommendWords
                    .setValue(value as List<RecommendWordBean>?)
                val aSwitchFunction1 = extra as SwitchFunction1
                aSwitchFunction1.invoke(true)
            }

            18 -> {
                // Kind 18 shows the search list only for a non-empty result, and a null or empty
                // result hides it. It sets the adapter keyword from the query in extra, then
                // submits the list.
                value as List<RecommendBean>?
                val mHomeBrowserView = target as HomeBrowserView
                if (value != null && !value.isEmpty()) {
                    val binding2 =
                        HomeBrowserView.getBinding(mHomeBrowserView)
                    binding2.searchList.visibility = View.VISIBLE
                } else {
                    val binding3 =
                        HomeBrowserView.getBinding(mHomeBrowserView)
                    binding3.searchList.visibility = View.GONE
                }
                val adapter =
                    HomeBrowserView.getAdapter(mHomeBrowserView)
                val charSequence = extra as CharSequence
                adapter.keyword = charSequence.toString()
                HomeBrowserView.getAdapter(mHomeBrowserView)
                    .submitList(value)
            }

            19 -> {
                // Kind 19 marks the tab whose name equals searchKeyword as selected, then submits
                // the full list. If several tabs match, the last one wins. If none match, the
                // previous selectedPosition stays.
                value as List<RecommendBean>?
                Log.d(
                    "TAG",
                    "createObserver: ++++++++++++++ " + (target as WebScanSearchViewModel).recommendsLive
                        .getValue()?.size
                )
                var index = 0
                val aWebScanAct = extra as WebScanActivity
                for (recommendBean in value!!) {
                    val cindex = index + 1
                    val bean = recommendBean
                    if (bean.name == WebScanActivity.searchKeyword) {
                        val value2 = aWebScanAct.thirdListAdapterDelegate.value as RecommendTabDelegate
                        value2.selectedPosition = index
                    }
                    index = cindex
                }
                val delegate = aWebScanAct.thirdListAdapterDelegate.value as RecommendTabDelegate
                delegate.submitList(value)
            }

            else -> {
                // Default kind: it refreshes RecommendFragment's link list for the current page,
                // then its domain tabs.
                value as List<RecommendBean>?
                val cWebScanModel = target as WebScanSearchViewModel
                val results = cWebScanModel.recommendsLive
                val listNotNull = results.getValue() != null
                val aRecommendFrag = extra as RecommendFragment
                if (listNotNull) {
                    val aThis = aRecommendFrag
                    val recommendSearchViewModel: RecommendSearchViewModel? =
                        aThis.viewModel as RecommendSearchViewModel?
                    val intValue =
                        recommendSearchViewModel?.pageCount?.value as Int? ?: 0
                    val curIndex = results.getValue()?.getOrNull(intValue)
                    var curLinkSize = 0
                    if (curIndex != null) {
                        val links = curIndex.links
                        curLinkSize = links?.size ?: 0
                    }
                    if (
                        curLinkSize > 0
                    ) {
                        // The page index is read again here, and it resolves the same way as
                        // above.
                        val curPage = results.getValue()?.getOrNull(
                            (aThis.viewModel as RecommendSearchViewModel?)?.pageCount?.value as Int?
                                ?: 0
                        )
                        aThis.getAdapter().submitList(curPage?.links)
                    } else {
                        aThis.getAdapter().submitList(null)
                    }
                } else {
                    // With no recommends loaded yet, the link list is cleared.
                    aRecommendFrag.getAdapter().submitList(null)
                }

                var i = 0

                // Tab selection works as in kind 19: the last name matching searchKeyword wins,
                // and no match keeps the previous position.
                for (showRecommend in value!!) {
                    val cindex = i + 1
                    val itemF = showRecommend
                    if (itemF.name == WebScanActivity.searchKeyword) {
                        (aRecommendFrag.domainAdapterLazy.value as RecommendTabDelegate)
                            .selectedPosition = i
                    }
                    i = cindex
                }
                (aRecommendFrag.domainAdapterLazy.value as RecommendTabDelegate)
                    .submitList(value)
            }
        }
        return Unit
    }
}
