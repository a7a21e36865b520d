/*
 * Routes popup clicks, search selections, a settings confirm and episode clicks into the screens
 * that own them, through one class implementing four listener interfaces. Each method casts owner
 * and payload to the types its kind expects, so a mismatched pair throws ClassCastException when
 * the event fires.
 */
package app.listener2

import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.github.tvbox.osc.base.AppContext
import com.github.tvbox.osc.bean.VodInfo
import com.github.tvbox.osc.ui.activity.DetailActivity
import com.github.tvbox.osc.ui.activity.FastSearchActivity
import com.github.tvbox.osc.ui.activity.FastSearchCallback
import com.github.tvbox.osc.ui.activity.LocalPlayActivity
import com.github.tvbox.osc.ui.dialog.AllLocalSeriesDialog
import com.github.tvbox.osc.ui.dialog.AllVodSeriesBottomDialog
import com.qualenor.browser.ui.webscan.WebScanActivity
import com.qualenor.browser.vm.RecommendSearchViewModel
import app.adapter.BaseAdapter
import app.adapter.ItemClickCallback
import com.lxj.xpopup.interfaces.OnConfirmListener
import app.listeners.OnItemClickListener
import app.listeners.QuickAdapter
import app.home.web.MenuAdapter
import app.home.web.RecommendTabDelegate
import app.popup.CollectPopup
import popup.MenuPopup
import web.recommend.RecommendFragment
import selection.OnSelectListener
import series.SeriesAdapter
import task.BackgroundTask
import util.FileUtils
import app.player.PlayerManager
import kotlin.jvm.internal.Ref
import java.io.File
import java.util.regex.Pattern

/**
 * One class serving many callback interfaces; [kind] selects the behaviour
 * and [owner] / [payload] hold the captured values.
 */
class ListenerDispatcher(
    val kind: Int,
    val owner: Any?,
    val payload: Any?
) : OnConfirmListener,
    ItemClickCallback,
    OnSelectListener,
    OnItemClickListener {

    override fun onItemClick(adapter: BaseAdapter, view: View, i: Int) {
        // Kinds 1 and 2 dismiss the popup held in owner's Ref, then pass the index and adapter to
        // the popup's handler; kind 22 and every other kind update a tab strip and differ only in
        // owner's type.
        when (kind) {
            // If the Ref's element is null, dismiss is skipped but the menu handler still runs.
            1 -> {
                (owner as Ref.ObjectRef<PopupWindow?>).element?.dismiss()
                (payload as MenuPopup).onMenuClick.invoke(Integer.valueOf(i), adapter as MenuAdapter)
            }
            2 -> {
                (owner as Ref.ObjectRef<PopupWindow?>).element?.dismiss()
                (payload as CollectPopup).onCollectClick.invoke(Integer.valueOf(i), adapter)
            }
            // Clicking tab 3 sets pageCount to 3, then makes 3 the selected position and redraws;
            // a null view model skips only the pageCount step.
            22 -> {
                // read only to initialize the activity class
                WebScanActivity.searchKeyword
                ((owner as WebScanActivity).viewModel as RecommendSearchViewModel?)
                    ?.pageCount?.setValue(Integer.valueOf(i))
                (payload as RecommendTabDelegate).selectedPosition = i
                (payload as RecommendTabDelegate).notifyDataSetChanged()
            }
            else -> {
                ((owner as RecommendFragment).viewModel as RecommendSearchViewModel?)
                    ?.pageCount?.setValue(Integer.valueOf(i))
                (payload as RecommendTabDelegate).selectedPosition = i
                (payload as RecommendTabDelegate).notifyDataSetChanged()
            }
        }
    }

    override fun onSelect(i: Int) {
        // Both branches search the string at index i of payload; kind 5 holds the activity as
        // owner, while other kinds reach it through a FastSearchCallback.
        when (kind) {
            5 -> {
                FastSearchActivity.resultMap
                (owner as FastSearchActivity).search((payload as List<*>)[i] as String)
            }
            else -> {
                val callback = owner as FastSearchCallback
                val word = (payload as ArrayList<*>)[i] as String
                FastSearchActivity.resultMap
                callback.activity.search(word)
            }
        }
    }

    /**
     * Ignores kind, so any dispatcher used as an OnConfirmListener must carry a SettingsFragment
     * owner and a View payload.
     */
    override fun onConfirm() {
        val fragment: Fragment = owner as SettingsFragment
        PlayerManager.handleView(payload as View)
        val pattern: Pattern = FileUtils.PATTERN
        val file: File = File(AppContext.instance.cacheDir.getAbsolutePath())
        // The toast shows only when the cache directory exists, and right after the thread starts,
        // not when it ends.
        if (file.exists()) {
            Thread(BackgroundTask(file, 5)).start()
            Toast.makeText(fragment.context, "缓存已清空", Toast.LENGTH_LONG).show()
        }
    }

    override fun onItemClick(adapter: QuickAdapter<*>?, view: View?, j: Int) {
        // Kind 7 plays locally through LocalPlayActivity; every other kind hands the index to the
        // detail screen's selectSeries.
        when (kind) {
            7 -> {
                AllLocalSeriesDialog.columnCount
                val seriesAdapter: SeriesAdapter = payload as SeriesAdapter
                val dialog: AllLocalSeriesDialog = owner as AllLocalSeriesDialog
                // only the clicked episode stays selected
                for (i in seriesAdapter.items.indices) {
                    (seriesAdapter.items[i] as VodInfo.VodSeries).selected = false
                    // Each row is refreshed one by one, so n items cost n change notifications
                    // plus one more for j.
                    seriesAdapter.notifyItemChanged(i)
                }
                val series = seriesAdapter.items[j] as VodInfo.VodSeries
                series.selected = true
                seriesAdapter.notifyItemChanged(j)
                val activity = dialog.callback.activity as LocalPlayActivity
                // playIndex is set before play(true), so the activity holds the clicked index when
                // playback begins.
                activity.playIndex = j
                activity.play(true)
            }
            else -> {
                AllVodSeriesBottomDialog.columnCount
                val seriesAdapter: SeriesAdapter = payload as SeriesAdapter
                val dialog: AllVodSeriesBottomDialog = owner as AllVodSeriesBottomDialog
                // Same clear-then-mark pass as kind 7: clicking item 4 of 10 leaves only item 4
                // selected.
                for (i in seriesAdapter.items.indices) {
                    (seriesAdapter.items[i] as VodInfo.VodSeries).selected = false
                    seriesAdapter.notifyItemChanged(i)
                }
                val series = seriesAdapter.items[j] as VodInfo.VodSeries
                series.selected = true
                seriesAdapter.notifyItemChanged(j)
                val callback = dialog.callback
                DetailActivity.mode
                callback.activity.selectSeries(j, false)
            }
        }
    }

}
