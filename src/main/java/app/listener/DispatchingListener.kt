/*
 * One listener object routes callbacks from list adapters, dialogs and bottom navigation back to
 * the screen or dialog held in target. The adapter-level onItemClick switches on kind. Kinds 1 to
 * 5 forward to tool and menu pagers and to dialog helpers. Kinds 13 to 15 either toggle selection
 * in edit mode or open the clicked entry and close the activity. Any other kind calls target as an
 * AdapterItemCallback. The QuickAdapter onItemClick uses kind 0 for picking a parse entry and any
 * other kind for the source dialog. onSelect, onItemChildClick and onNavigationItemSelected ignore
 * kind and cast target straight away, so a listener built for one target type throws
 * ClassCastException if it is wired to another's callback.
 */
package app.listener

import app.home.web.ToolsPagerAdapter
import app.home.web.MenuPagerAdapter
import app.home.web.BottomMenuAdapter
import app.listener2.NavigationHelper
import app.listener2.ParseController
import com.github.tvbox.osc.ui.dialog.SourcePickedAction as ProToolCallbackFunction
import app.model.WebToolsBean
import app.adapter.BaseAdapter
import app.adapter.ItemClickCallback
import app.listeners.OnItemChildClickListener
import app.listeners.OnItemClickListener
import app.listeners.QuickAdapter
import app.browse.BookmarkFragment
import app.browse.HistoryFragment
import app.browse.OfflineFragment
import source.SourceManager
import app.home.ui.AdapterItemCallback
import app.model.BookMarkBean
import app.model.HistoryBean
import app.model.OfflineBean
import app.parse.ParseHolder
import com.github.tvbox.osc.ui.dialog.LiveApiDialog
import com.github.tvbox.osc.ui.dialog.ApiHistoryDialog
import com.github.tvbox.osc.ui.dialog.ChooseSourceDialog
import com.github.tvbox.osc.ui.activity.MovieMainActivity
import com.github.tvbox.osc.player.controller.VodController
import com.github.tvbox.osc.bean.ParseBean
import com.qualenor.browser.dialog.MenuDialog
import com.qualenor.browser.dialog.WebAssetLogDialog
import com.qualenor.browser.dialog.WebLogDialog
import com.qualenor.browser.ui.history.viewmodel.HistoryViewModel
import com.qualenor.browser.ui.history.viewmodel.BookmarkViewModel
import com.qualenor.browser.ui.history.viewmodel.CacheViewModel
import com.talreto.movie_sdk.R
import com.orhanobut.hawk.Hawk
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.fragment.app.FragmentActivity
import android.view.MenuItem
import android.view.View

/**
 * Shared callback object: every callback forwards to [target], and [kind] selects
 * which handler is run when one callback serves several targets.
 */
class DispatchingListener(val target: Any, val kind: Int) : OnItemClickListener,
    ItemClickCallback,
    BottomNavigationView.OnNavigationItemSelectedListener, OnItemChildClickListener, TextSetter {

    override fun onItemClick(
        baseAdapter: BaseAdapter,
        view: View,
        position: Int
    ) {
        // kind is fixed at construction, so each instance only ever takes one branch here.
        when (kind) {
            1 -> (target as ToolsPagerAdapter).listener?.invoke(baseAdapter, position)

            2 -> {
                // getOrNull yields null for an out-of-range position, and then no callback runs.
                // An item of another type still fails the cast.
                val proBtn = baseAdapter.items.getOrNull(position) as WebToolsBean?
                if (proBtn != null) {
                    (target as MenuPagerAdapter).listener?.invoke(
                        proBtn,
                        baseAdapter as BottomMenuAdapter
                    )
                }
            }

            3 -> MenuDialog.handleItemClick(target as MenuDialog, baseAdapter, view, position)
            4 -> WebAssetLogDialog.handleItemClick(target as WebAssetLogDialog, baseAdapter, view, position)
            5 -> WebLogDialog.handleItemClick(target as WebLogDialog, baseAdapter, view, position)

            13 -> {
                val context = target as BookmarkFragment
                // Edit mode changes selection state in place. Outside edit mode a click leaves
                // this screen.
                if (context.isEditMode()) {
                    val list = (context.viewModel as HistoryViewModel?)?.items
                    if (list != null) {
                        // This reads items by direct index, so a position outside the list
                        // throws. The non-edit branch reads adapter.items through getOrNull and
                        // does not throw.
                        val bean = list[position] as BookMarkBean?
                        if (bean != null) {
                            // Toggling keeps selectedCount in step with the flags. An unselected
                            // bean raises the count, for example from 2 to 3, and clicking it
                            // again brings it back to 2.
                            bean.isSelect = !bean.isSelect
                            // The single row is redrawn right after its flag flips, so the
                            // checkbox state matches the bean.
                            context.adapter.notifyItemChanged(position)
                            if (bean.isSelect)
                                context.selectedCount++
                            else
                                context.selectedCount--
                            context.updateSelectCount()
                        }
                    }
                } else {
                    // An out-of-range position gives a null bean, so navigate receives a null url.
                    // The activity still finishes afterwards.
                    val activity: FragmentActivity = context.requireActivity()
                    val bean = context.adapter.items.getOrNull(position) as BookMarkBean?
                    NavigationHelper.navigate(activity, bean?.url)
                    context.requireActivity().finish()
                }
            }

            // This branch mirrors kind 13 for history entries and refreshes through
            // updateSelectedCount.
            14 -> {
                val context = target as HistoryFragment
                if (context.isEditMode()) {
                    val list = (context.viewModel as BookmarkViewModel?)?.items
                    if (list != null) {
                        val bean = list[position] as HistoryBean?
                        if (bean != null) {
                            bean.isSelect = !bean.isSelect
                            context.adapter.notifyItemChanged(position)
                            if (bean.isSelect)
                                context.selectedCount++
                            else
                                context.selectedCount--
                            context.updateSelectedCount()
                        }
                    }
                } else {
                    val activity: FragmentActivity = context.requireActivity()
                    val bean = context.adapter.items.getOrNull(position) as HistoryBean?
                    NavigationHelper.navigate(activity, bean?.url)
                    context.requireActivity().finish()
                }
            }

            // Offline entries follow the same pattern, but they navigate by filePath instead of
            // url.
            15 -> {
                val context: OfflineFragment = target as OfflineFragment
                if (context.isEditMode()) {
                    val list = (context.viewModel as CacheViewModel?)?.items
                    if (list != null) {
                        val bean = list[position] as OfflineBean?
                        if (bean != null) {
                            bean.isSelect = !bean.isSelect
                            context.adapter.notifyItemChanged(position)
                            if (bean.isSelect)
                                context.selectedCount++
                            else
                                context.selectedCount--
                            context.updateSelectedCount()
                        }
                    }
                } else {
                    val activity: FragmentActivity = context.requireActivity()
                    val bean = context.adapter.items.getOrNull(position) as OfflineBean?
                    NavigationHelper.navigate(activity, bean?.filePath)
                    context.requireActivity().finish()
                }
            }

            else -> (target as AdapterItemCallback).invoke(baseAdapter, position)
        }
    }

    /**
     * The picked string fills the url field, and the cursor is placed after its last character.
     * For "abc" the selection is 3.
     */
    override fun onSelect(s: String) {
        val dialog = target as LiveApiDialog
        dialog.binding.urlEdit.setText(s)
        dialog.binding.urlEdit.setSelection(s.length)
    }

    override fun onItemChildClick(adapter: QuickAdapter<*>, view: View, position: Int) {
        val dialog = target as ApiHistoryDialog
        // The delete child removes the entry and saves the shortened list under "live_history"
        // through Hawk, so the removal is kept. A position outside historyList throws on removeAt.
        if (view.id == R.id.tvDel) {
            dialog.historyList.removeAt(position)
            adapter.notifyDataSetChanged()
            Hawk.put("live_history", dialog.historyList)
        } else {
            // The dialog's own listener gets the string before the dialog is dismissed.
            val s = dialog.historyList[position] as String
            dialog.listener.onSelect(s)
            dialog.dismiss()
        }
    }

    /**
     * The menu item's order is used as the page index, and the page switch is not animated.
     * Returning true lets the bottom bar mark the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        (target as MovieMainActivity).viewPager.setCurrentItem(item.order, false)
        return true
    }

    override fun onItemClick(adapter: QuickAdapter<*>?, view: View?, position: Int) {
        when (kind) {
            0 -> {
                val context = target as VodController
                // The clicked parse entry becomes the new default, and parsing restarts with it.
                val bean = context.parseAdapter.getItem(position) as ParseBean?
                val indexOf = context.parseAdapter.data.indexOf(SourceManager.get().defaultParse)
                // Both the previous row and the clicked row are refreshed, so each redraws against
                // the new default.
                context.parseAdapter.notifyItemChanged(indexOf)
                SourceManager.get().setDefaultParse(bean)
                context.parseAdapter.notifyItemChanged(position)
                val parseController = (context.parseCallback as ParseHolder).parseController as ParseController
                // The retry counter is reset so the new parse does not inherit retries from the
                // previous one.
                parseController.retryCount = 0
                parseController.startParse(bean)
                // The parse list is closed only after parsing has started.
                context.dismissParseList()
            }

            else -> {
                // Any other kind treats target as the source dialog. The dialog is dismissed with
                // an action built from it, the clicked position and the value 2.
                val dialog = target as ChooseSourceDialog
                dialog.dismissWith(ProToolCallbackFunction(dialog, position, 2))
            }
        }
    }

}
