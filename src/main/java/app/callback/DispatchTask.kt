/*
 * Carries an integer id plus a target and an argument, and when run casts both to the types the
 * selected branch expects, so whoever posts it must pair each id with matching objects or run
 * throws ClassCastException. Branches reach a JS callback, LiveData observation, popup and search
 * actions, series scrolling, file-picking permission and tab snapshots, and the task keeps no
 * state beyond its three fields.
 */
package app.callback

import app.binding.FragmentHomeBinding
import app.callback.ActionCallback as DispatchFunction
import app.binding.FragmentMainBinding
import app.home.ui.WebHomeFragment
import app.popup.PopupMenu
import app.search.SearchListener
import app.storage.OfflineDaoHolder
import app.tasks.TaskRunner
import app.ui.bridge.FunctionObserver
import app.widget.SubscriptionDialogViews
import com.github.tvbox.osc.bean.VodInfo
import com.github.tvbox.osc.ui.activity.FastSearchActivity
import com.github.tvbox.osc.ui.activity.SubscriptionActivity
import com.github.tvbox.osc.ui.dialog.AllVodSeriesBottomDialog
import com.github.tvbox.osc.ui.dialog.SubsciptionDialog
import com.github.tvbox.osc.util.js.Global
import androidx.recyclerview.widget.RecyclerView
import com.telsalor.appguard.utils.TabImageUtils
import com.whl.quickjs.wrapper.JSFunction
import com.qualenor.browser.ui.BrowserWebViewHelper
import com.qualenor.browser.ui.view.HomeBrowserView
import kotlin.jvm.internal.Ref

/**
 * Runnable that performs one deferred call, chosen by [taskId], on the stored target and argument.
 */
class DispatchTask(@JvmField val taskId: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {

    override fun run() {
        val argument = this.argument
        val target = this.target

        // Ids 1 and 14 to 18 and 26 each pick one call; any other id falls through to binding the web helper.
        when (taskId) {
            1 -> {
                val dao = target as OfflineDaoHolder
                val callback = argument as JSFunction
                // The JS function receives the value TaskRunner.idOf returns for the Global's
                // handle, not the handle itself.
                callback.call(TaskRunner.idOf((dao.global as Global).handle))
            }
            14 -> {
                val home = target as WebHomeFragment
                val data = home.recommendViewModel.recommendsLive
                val ref = argument as Ref.IntRef
                val action = DispatchFunction(10, home, ref)
                // Observes with the fragment as lifecycle owner; on each update FunctionObserver 1
                // runs DispatchFunction 10 with the fragment and the shared IntRef.
                data.observe(home, FunctionObserver(1, action))
            }
            15 -> {
                val home = target as WebHomeFragment
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this task must run while it is.
                val context = home.requireActivity()
                val binding = argument as FragmentHomeBinding
                val editText = binding.searchEdit
                val anchor = binding.webSelect
                val helper = home.mainViewModel
                PopupMenu(context, helper, editText, 0, 20, anchor).show()
            }
            16 -> {
                val listener = target as SearchListener
                (listener.activity as FastSearchActivity).search(argument as String)
            }
            17 -> {
                val dialog = target as AllVodSeriesBottomDialog
                // There is no break, so every selected series triggers a scroll: with entries 2
                // and 5 selected, the list scrolls to 2 and then to 5.
                for (i in dialog.seriesList.indices) {
                    val series = dialog.seriesList[i] as VodInfo.VodSeries
                    if (series.selected) {
                        (argument as RecyclerView).smoothScrollToPosition(i)
                    }
                }
            }
            18 -> {
                val dialog = target as SubsciptionDialog
                val checked = (argument as SubscriptionDialogViews).checkBox.isChecked
                val listener = dialog.listener
                val activity = listener.activity as SubscriptionActivity
                // From API 30 (R) without all-files access, the permission request comes first and
                // carries the checkbox state; on API 29, or once access is granted, the file
                // picker opens directly.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R &&
                    !android.os.Environment.isExternalStorageManager()) {
                    SubscriptionActivity.requestOpFilePermission(activity, checked)
                } else {
                    SubscriptionActivity.selectFile(activity, checked)
                }
            }
            26 -> {
                val task = target as FragmentMainBinding
                val bitmap = TabImageUtils.captureViewGroup(task.viewContent)
                val path = argument as String?
                if (path != null) {
                    TabImageUtils.bitmapCache[path] = bitmap
                }
                TabImageUtils.saveTabImageAsync(path)
            }
            else -> HomeBrowserView.bindWebHelper(target as HomeBrowserView, argument as BrowserWebViewHelper)
        }
    }
}
