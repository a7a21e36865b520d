/*
 * Builds a no-argument function whose work is chosen by kind when it is constructed, with target
 * cast to whatever that kind needs. Some kinds build and return an object (a language helper, view
 * bindings, list adapters, an OverScroller). The others run one side effect on the target and
 * return Unit. A target of the wrong type fails with ClassCastException only when invoke runs, not
 * at construction. Kind 4 calls another SwitchInvoker, so instances can be chained. Any kind
 * outside 0 to 20 falls to the else branch.
 */
package app.action

import app.binding.DialogPrivacyPolicyBinding
import app.binding.FragmentWebviewBinding
import app.model.DownloadInfo
import app.binding.LayoutHomeBrowserViewBinding
import app.popup.PrivacyPolicyDialogFragment
import app.browse.BookmarkAdapter
import app.browse.BookmarkFragment
import app.browse.HistoryAdapter
import app.browse.HistoryFragment
import app.browse.OfflineAdapter
import app.browse.OfflineFragment
import app.home.ui.WebHomeFragment
import app.browser.handlers.ThreeArgAction
import app.browser.handlers.DownloadFragment
import app.ui.bridge.DispatchLambda as ResultCallback
import app.core.AppState
import app.event.UpdateEvent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.OverScroller

import com.tencent.mmkv.MMKV
import com.qualenor.browser.R
import com.qualenor.browser.base.language.BaseLanguageActivity
import com.qualenor.browser.ui.WebViewFragment
import com.qualenor.browser.ui.DeepLinkRouter
import com.qualenor.browser.ui.SplashActivity
import com.qualenor.browser.ui.download.DownLoadActivity
import com.qualenor.browser.ui.settings.CommonSettingsActivity
import com.qualenor.browser.ui.view.HomeBrowserView
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.utils.DownloadHelper
import com.qualenor.browser.utils.ViewUtils
import com.qualenor.browser.ui.history.viewmodel.HistoryViewModel
import com.qualenor.browser.ui.history.viewmodel.BookmarkViewModel
import com.qualenor.browser.ui.history.viewmodel.CacheViewModel

class SwitchInvoker(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return target
            }

            1 -> {
                return BaseLanguageActivity.createLanguageHelper(target as BaseLanguageActivity)
            }

            2 -> {
                return DialogPrivacyPolicyBinding.inflate(
                    LayoutInflater.from((target as PrivacyPolicyDialogFragment).context),
                )
            }

            // The first-open flag is written before afterFirstOpen and the callback run, so code
            // reached from either already reads it as false.
            3 -> {
                MMKV.defaultMMKV().putBoolean("IS_FIRST_OPEN", false)
                ViewUtils.afterFirstOpen()
                (target as ResultCallback).invoke(true)
                return Unit
            }

            // Delegates to a nested SwitchInvoker; its result is dropped and Unit is returned.
            4 -> {
                (target as SwitchInvoker).invoke()
                return Unit
            }

            5 -> {
                val activity = target as DownLoadActivity
                val oldList = activity.getAdapter().items as MutableList<DownloadInfo>
                // filter copies the selected items into a new list before the loop, so the
                // deletions below cannot change the list being iterated; items whose isSelect is
                // null count as unselected.
                oldList.filter { it.isSelect == true }.forEach {
                    // The progress callback is replaced with ThreeArgAction(0) before the task is
                    // deleted.
                    it.onProgress = ThreeArgAction(0)
                    DownloadHelper.instance
                    // Views are refreshed only when deleteTask returns true; a failed delete
                    // leaves its item in place and triggers no refresh. With three selected items
                    // and one failure, the list is rebuilt and resubmitted twice.
                    if (DownloadHelper.deleteTask(it)) {
                        activity.updateViewVisibility()
                        val adapter = activity.getAdapter()
                        val downloads = AppState.downloadList
                        // Date headers are recomputed on the shared AppState.downloadList before
                        // it is handed to the adapter, so the adapter receives the list with its
                        // headers already in place.
                        DownLoadActivity.markDateHeaders(downloads)
                        adapter.submitList(downloads)
                        activity.updateSelectionCount(null)
                    }
                }
                // The delete button colour is set once after the loop, whether or not any deletion
                // succeeded.
                activity.binding.delectBtn.setTextColor(
                    activity.getColor(R.color.color_66F34A4B)
                )
                return Unit
            }

            6 -> {
                val fragment = target as DownloadFragment
                val oldList = fragment.getAdapter().items as MutableList<DownloadInfo>
                // Same selection pass as kind 5, but each item is handed to the fragment's own
                // deleteItem.
                oldList.filter { it.isSelect == true }.forEach {
                    fragment.deleteItem(it)
                }
                // The binding is read with safe calls, so if the fragment has no binding at that
                // moment, the colour change is skipped without an error.
                fragment.binding?.delectBtn?.setTextColor(
                    fragment.requireActivity().getColor(R.color.color_66F34A4B)
                )
                return Unit
            }

            7 -> {
                return BookmarkAdapter(target as BookmarkFragment)
            }

            8 -> {
                return HistoryAdapter(target as HistoryFragment)
            }

            9 -> {
                return OfflineAdapter(target as OfflineFragment)
            }

            10 -> {
                (target as WebHomeFragment).switchInvoker?.invoke()
                return Unit
            }

            11 -> {
                (target as WebViewFragment).refreshState()
                return Unit
            }

            12 -> {
                (target as SplashActivity).finish()
                return Unit
            }

            13 -> {
                (target as FragmentWebviewBinding).popupBg.visibility = View.GONE
                return Unit
            }

            14 -> {
                (target as HistoryViewModel).updateEvent.value = UpdateEvent()
                return Unit
            }

            15 -> {
                (target as BookmarkViewModel).updateEvent.value = UpdateEvent()
                return Unit
            }

            16 -> {
                (target as CacheViewModel).updateEvent.value = UpdateEvent()
                return Unit
            }

            17 -> {
                val activity = target as Activity
                // The Intent is built from the activity itself, so the download screen starts on
                // top of the caller's task.
                activity.startActivity(Intent(activity, DownLoadActivity::class.java))
                return Unit
            }

            18 -> {
                (target as DeepLinkRouter).invoke()
                return Unit
            }

            19 -> {
                val activity = target as CommonSettingsActivity
                val message = activity.getString(R.string.settings_succes)
                BrowserHelper.showMessage(activity, message)
                return Unit
            }

            20 -> {
                val view = target as HomeBrowserView
                // attachToParent is true, so the inflated layout is added to the HomeBrowserView
                // at once and the returned binding refers to views already in place.
                return LayoutHomeBrowserViewBinding.inflate(
                    LayoutInflater.from(view.context),
                    view,
                    true,
                )
            }

            else -> {
                // Any kind above 20, or a negative one, lands here and needs a Context target.
                return OverScroller(target as Context)
            }
        }
    }
}
