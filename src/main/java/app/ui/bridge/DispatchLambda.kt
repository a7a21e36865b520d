/*
 * Routes one-argument callbacks from many screens through one function object, where the integer
 * kind picks the branch that runs. Each branch casts both the stored target and the incoming
 * argument to the types it expects. The branches toggle a loading view, show upgrade progress,
 * clear browsing data chosen in a dialog, run splash startup, push lists into view-model LiveData,
 * set a WebView proxy override and refresh a collection screen. The splash branch builds a further
 * DispatchLambda of kind 14 and hands it to a requester, so one kind can trigger another.
 */
package app.ui.bridge

import app.storage.DeleteAllStatement
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebViewDatabase
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.webkit.ProxyConfig
import androidx.webkit.ProxyController
import app.binding.AppUpgradeDialogBinding
import app.binding.FragmentHomeBinding
import app.binding.AlvoTroBinding
import app.core.AppState
import homeview.listeners.AnchorClickHandler
import app.listener2.NavigationHelper
import popup.LengthDecoder
import app.model.WebBean
import app.popup.CookieRemovalCallback
import app.storage.BookmarkDaoHolder as DeepProtocolParamsBean
import storage.HistoryDao
import app.action.SwitchInvoker as ContinueCallback
import app.viewmodel.BaseViewModel
import com.qualenor.browser.R
import com.qualenor.browser.ad.AdConfig
import com.qualenor.browser.ad.AdManagerHolder
import com.qualenor.browser.ad.AdPreloadCallback
import com.qualenor.browser.base.activity.BaseMVVMActivity
import com.qualenor.browser.base.bean.DeviceInfo
import com.qualenor.browser.base.bean.NetProxyData
import com.qualenor.browser.base.bean.VersionInfo
import com.qualenor.browser.db.WebRoomDatabase
import com.qualenor.browser.dialog.DelectDataDialog
import com.qualenor.browser.net.RecommendTypeRequester
import com.qualenor.browser.ui.DeepLinkRouter
import com.qualenor.browser.ui.SplashActivity
import com.qualenor.browser.ui.SplashDataLoader
import com.qualenor.browser.ui.TabViewModel
import com.qualenor.browser.ui.history.viewmodel.BookmarkViewModel
import com.qualenor.browser.ui.history.viewmodel.CacheViewModel
import com.qualenor.browser.ui.history.viewmodel.HistoryCollectionState
import com.qualenor.browser.ui.history.viewmodel.HistoryItemsState
import com.qualenor.browser.ui.history.viewmodel.HistoryListState
import com.qualenor.browser.ui.history.viewmodel.HistoryViewModel
import com.qualenor.browser.ui.view.FloatBackHomeView
import com.qualenor.browser.ui.alvotro.AlvoTroActivity
import com.qualenor.browser.utils.AppSettingsStore
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.utils.DisplayModeStore
import com.qualenor.browser.vm.FetchDeviceInfo
import com.qualenor.browser.vm.RecommendViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlin.jvm.internal.Ref
import ads.ListConsumer

// Shared single-argument callback; "kind" selects which behaviour runs on "target".
class DispatchLambda(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Each branch shadows p with a typed local, so a wrong argument or target type for the chosen
     * kind throws ClassCastException. A kind outside 0–17 matches no branch and does nothing.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            // Only true shows the loading view; false or null sets it to GONE. A null loadingView
            // skips the change.
            0 -> ((target as BaseMVVMActivity<*, *>).loadingView)?.let {
                it.visibility = if ((p as Boolean?) == true) View.VISIBLE else View.GONE
            }
            // p is cast to a non-null Int and passed straight to the progress bar, so a null
            // argument throws.
            1 -> { val p = p as Int
                (target as AppUpgradeDialogBinding).progressBar.setProgress(p);
            }
            // p is the dialog's confirm result. The dialog is always dismissed, but data is
            // cleared and the success toast shown only when p is true.
            2 -> { val p = p as Boolean
                val dialog = target as DelectDataDialog
                dialog.dismiss()
                if (p) {
                    if (dialog.delectBrowerCache) {
                        // Cache deletion errors are caught and printed, so a failure here does not
                        // stop the history, bookmark, cookie and password steps that follow.
                        try {
                            val cacheDir = AppState.getApp().cacheDir
                            BrowserHelper.deleteDir(cacheDir)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (dialog.delectScanHistory) {
                        AppState.getApp()
                        val dao: HistoryDao = WebRoomDatabase.instance.historyDao()
                        val database: RoomDatabase = dao.database
                        // The shared history delete runs inside an explicit transaction. It
                        // commits only when setTransactionSuccessful is reached before
                        // endTransaction. If executeUpdateDelete throws, endTransaction runs
                        // without that flag and the delete rolls back.
                        database.assertNotSuspendingTransaction()
                        val deleteStatement: SharedSQLiteStatement = dao.deleteAllStatement
                        val statement = deleteStatement.acquire()
                        try {
                            database.beginTransaction()
                            try {
                                statement.executeUpdateDelete()
                                database.setTransactionSuccessful()
                            } finally {
                                database.endTransaction()
                            }
                        } finally {
                            // The acquired statement is always handed back to the shared pool,
                            // even when the transaction throws.
                            deleteStatement.release(statement)
                        }
                    }
                    // Bookmarks are deleted without an explicit transaction, unlike history, but
                    // the statement is still released in finally.
                    if (dialog.delectMarkPage) {
                        // The bookmarks row: the given "DELETE FROM bookmark" statement (kind 0).
                        val deleteBookmarks = DeleteAllStatement(WebRoomDatabase.instance, 0)
                        val bookmarkStatement = deleteBookmarks.acquire()
                        try {
                            bookmarkStatement.executeUpdateDelete()
                        } finally {
                            deleteBookmarks.release(bookmarkStatement)
                        }
                    }
                    if (dialog.delectCookie) {
                        // Cookie removal is asynchronous, and CookieRemovalCallback(0) receives
                        // its result. The flush on the next line writes the cookie store to
                        // persistent storage.
                        CookieManager.getInstance().removeAllCookies(CookieRemovalCallback(0) as android.webkit.ValueCallback<Boolean>)
                        CookieManager.getInstance().flush()
                    }
                    if (dialog.delectPasswordData) {
                        // Only the HTTP auth usernames and passwords kept by WebView are cleared
                        // here.
                        WebViewDatabase.getInstance(dialog.context).clearHttpAuthUsernamePassword()
                    }
                    // One toast follows all the selected steps, however many of them ran.
                    val context: Context = dialog.context
                    val message = dialog.context.getString(R.string.delect_success)
                    BrowserHelper.showToast(context, message)
                }
            }
            3 -> { val p = p as View
                val homeBrowser = (target as FragmentHomeBinding).homeBrowser
                val context = homeBrowser.context
                val callback = AnchorClickHandler(homeBrowser, 0)
                // p is the anchor view the popup opens at. The fixed -90 and null are passed
                // through as given. AnchorClickHandler, bound to the home browser view, handles
                // the popup's clicks.
                LengthDecoder(context, p, -90, null, callback).showPopup()
            }
            // Kinds 4, 5 and 6 are identical: each forwards the nullable list unchanged to the
            // ListConsumer target.
            4 -> { val p = p as List<*>?
                (target as ListConsumer).invoke(p);
            }
            5 -> { val p = p as List<*>?
                (target as ListConsumer).invoke(p);
            }
            6 -> { val p = p as List<*>?
                (target as ListConsumer).invoke(p);
            }
            // Only a non-null VersionInfo with a non-empty url is published to tabEvent. A null
            // value or empty url leaves the event untouched.
            7 -> { val p = p as VersionInfo?
                if (p != null) {
                    val url = p.url
                    if (!url.isNullOrEmpty()) {
                        (target as TabViewModel).tabEvent.value = p;
                    }
                }
            }

            // p is not used until it reaches DeepLinkRouter. The order is: ad setup, background
            // data loading, proxy start, deep-link parsing, channel resolution, then either
            // routing at once or fetching device info first.
            8 -> { val p = p as Boolean
                // The list holds a single config of type "1", so the loop runs init, preload and
                // start exactly once, each with an AdPreloadCallback of stage 0, 1 and 2.
                val adList = ArrayList<AdConfig>()
                val config = AdConfig()
                config.type = "1"
                var channelData = ""
                config.codeId = ""
                adList.add(config)
                val activity = target as SplashActivity
                Log.d("AdLog", "AdManagerHolder init:$adList====isPreLoad:true")
                for (item in adList) {
                    if (item.type == "1") {
                        AdManagerHolder.init(AdPreloadCallback(item, 0))
                        AdManagerHolder.preload(AdPreloadCallback(item, 1))
                        AdManagerHolder.start(AdPreloadCallback(item, 2))
                    }
                }
                // SplashDataLoader runs in a new main-scope coroutine under supervisorScope, so
                // this branch carries on without waiting for load to finish.
                MainScope().launch { supervisorScope { SplashDataLoader(activity).run { load() } } }
                activity.startProxy()
                // The intent URI fills the scheme and the type and data query parameters. Without
                // a URI, those fields keep the bean's defaults.
                val data: Uri? = activity.intent.data
                val params = DeepProtocolParamsBean()
                if (data != null) {
                    params.scheme = data.scheme
                    params.type = data.getQueryParameter("type")
                    params.data = data.getQueryParameter("data")
                }
                val viewModel: BaseViewModel = activity.viewModel!!
                // channelData takes the link's data only when the type query is bindChannel and
                // the scheme matches the fixed value; otherwise it stays empty.
                if ((params.type as String?) == "bindChannel" && (params.scheme as String?) == "rocketbrowser") {
                    val paramData = params.data as String?
                    if (paramData != null) {
                        channelData = paramData
                    }
                }
                val router = DeepLinkRouter(activity, p, params)
                Log.d("TAG", "DeepProtocolParamsBean: --------------- 000" + channelData)
                // The link channel is stored only when it is non-empty and one of two cases holds.
                // Either no channel is saved and the check on the built-in default passes, or a
                // channel is saved and the same check passes on it.
                if (channelData.length != 0 && (AppSettingsStore.getChannelId().length == 0
                            && com.bumptech.glide.c.I("Ym1ucGZ4NAAAAAAAAAAAACQz5tMCYTU=")
                            || AppSettingsStore.getChannelId().length > 0 && com.bumptech.glide.c.I(AppSettingsStore.getChannelId()))
                ) {
                    Log.d("TAG", "DeepProtocolParamsBean: --------------- 001")
                    AppSettingsStore.getStore().putString("CHANNEL_ID", channelData)
                }
                // The resolved channel is held in a Ref.ObjectRef so the kind-14 callback created
                // below can read it later.
                val channelRef = Ref.ObjectRef<String>()
                val channelId = AppSettingsStore.getChannelId()
                channelRef.element = channelId
                // An empty stored channel is replaced by the built-in default, both in the ref and
                // in the store, so the check below always gets a non-empty value.
                if (channelId.length == 0) {
                    Log.d("TAG", "DeepProtocolParamsBean: --------------- 002")
                    channelRef.element = "Ym1ucGZ4NAAAAAAAAAAAACQz5tMCYTU="
                    AppSettingsStore.getStore().putString("CHANNEL_ID", "Ym1ucGZ4NAAAAAAAAAAAACQz5tMCYTU=")
                }
                // When the check fails, the router runs at once. Otherwise recommend types are
                // requested: the kind-14 lambda handles returned data, and ContinueCallback
                // wrapping the router is set as onComplete.
                if (!com.bumptech.glide.c.I(channelRef.element)) {
                    router.invoke()
                } else {
                    val requester: RecommendTypeRequester = viewModel.createNetScope()
                    Log.d("TAG", "requestRecommendTypeList: +++++++++++++++++ 011")
                    requester.onComplete = ContinueCallback(router, 18)
                    requester.onData = DispatchLambda(channelRef, 14)
                    // At runtime a suspend function with no arguments is a Function1 that takes a
                    // continuation, which is why this cast succeeds.
                    val request: suspend () -> Any? = FetchDeviceInfo()::invoke
                    requester.requestRecommendTypes(request as Function1<*, *>)
                }
            }

            // Kinds 9, 10 and 11 wrap the non-null list in each screen's own state class and set
            // it as that view model's LiveData value. Setting value directly requires the main
            // thread.
            9 -> { val p = p as List<*>
                ((target as HistoryViewModel).liveData).value = HistoryItemsState(
                    list = p
                );
            }
            10 -> { val p = p as List<*>
                ((target as BookmarkViewModel).liveData).value = HistoryCollectionState(
                    list = p
                );
            }
            11 -> { val p = p as List<*>
                ((target as CacheViewModel).liveData).value = HistoryListState(list = p);
            }
            // The target string is the proxy rule. With reverse bypass enabled, each non-null rule
            // from the list becomes a host sent through the proxy, while all other traffic goes
            // direct. A null or empty list leaves any existing override as it is. The executor
            // runs the completion inline, and the completion listener is empty.
            12 -> { var p = p as List<NetProxyData>?
                if (p != null) {
                    if (p.isNotEmpty()) {
                        ProxyController.getInstance()
                            .setProxyOverride(
                                ProxyConfig.Builder()
                                    .addProxyRule(target as String).apply {
                                        p.forEach {
                                            it.rule?.let { it1 -> addBypassRule(it1); }
                                        }
                                    }.setReverseBypassEnabled(true)
                                    .build(), { it.run() }) {

                            }
                    }
                }
            }

            // The View argument is only cast; the target is a function with no arguments, and that
            // function is what gets invoked.
            13 -> { val p = p as View
                (target as () -> Any?).invoke();
            }

            // A non-empty channel from device info overwrites CHANNEL_ID. The log prints the
            // channel held in the target ref beside the newly stored one.
            14 -> { val p = p as DeviceInfo?
                if (p != null) {
                    val channel = p.channel
                    if (!channel.isNullOrEmpty()) {
                        AppSettingsStore.getStore().putString("CHANNEL_ID", channel)
                        Log.d(
                            "TAG",
                            "onScanResultCallback: +++++++++++++++++++++++  003 ${(target as Ref.ObjectRef<*>).element as String?} , ${AppSettingsStore.getChannelId()}"
                        )
                    }
                }
            }

            // A copy of the list, or null, becomes the LiveData value before refresh is called.
            15 -> { val p = p as List<*>?
                (target as RecommendViewModel).liveData.value = if (p != null) p.toMutableList() else null;
                (target as RecommendViewModel).refresh();
            }
            // A value of 3 is ignored entirely. Any other value is saved as MODEL_DATA, applied,
            // and the main activity is then started from the view's context.
            16 -> { val p = p as Int
                if (p != 3) {
                    AppSettingsStore.getStore().putInt("MODEL_DATA", p)
                    DisplayModeStore.applyMode(p)
                    val context: Context = (target as FloatBackHomeView).context
                    NavigationHelper.startMainActivity(context);
                }
            }
            // A non-empty list shows the collection and hides the empty view. A null or empty list
            // turns edit mode off, copies that state to the adapter and shows the empty view.
            17 -> { val p = p as List<WebBean>?
                val activity = target as AlvoTroActivity
                if (p != null && p.isNotEmpty()) {
                    (activity.binding as AlvoTroBinding).collectList.visibility = View.VISIBLE
                    (activity.binding as AlvoTroBinding).emptyView.visibility = View.GONE
                } else {
                    activity.isEditMode = false
                    activity.adapter.editMode = activity.isEditMode
                    (activity.binding as AlvoTroBinding).collectList.visibility = View.GONE
                    (activity.binding as AlvoTroBinding).emptyView.visibility = View.VISIBLE
                }
                // For example, three saved WebBeans submit four items, the last a blank WebBean. A
                // null or empty list submits an empty list with no placeholder.
                val list = ArrayList<WebBean>()
                if (p != null && p.size > 0) {
                    list.addAll(p)
                    // trailing placeholder item after the collected entries
                    list.add(WebBean())
                }
                activity.adapter.submitList(list)
            }
        }
        // Every branch ends here and returns Unit, so callers get no result.
        return Unit
    }
}
