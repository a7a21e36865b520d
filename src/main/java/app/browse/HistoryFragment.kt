/*
 * Shows browsing history in a RecyclerView and lets the user switch into a selection mode to pick
 * entries for deletion. initView wires the delete, close and search controls, installs an empty
 * view, sets up the list and starts a load through the view model. render accepts only
 * HistoryCollectionState and copies its items into the view model's lists before handing them to
 * the adapter. setEditMode and setAllSelected change the isSelect flags on the view model's items
 * and refresh the adapter. Each then sets selectedCount and calls updateSelectedCount, which shows
 * that count and enables or dims the delete button.
 */
package app.browse

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.action.SwitchInvoker
import app.binding.FragmentHistoryBinding
import app.core.BaseBindingFragment
import app.core.ValueSupplier
import app.handler.ResultHandler
import app.listener.DispatchingListener
import app.listeners.ClickHandler
import app.ui.bridge.DispatchLambda
import app.viewmodel.LoadState
import com.qualenor.browser.R
import com.qualenor.browser.ui.history.viewmodel.BookmarkViewModel
import com.qualenor.browser.ui.history.viewmodel.HistoryCollectionState
import com.qualenor.browser.ui.history.viewmodel.loadHistory
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.utils.ViewUtils

class HistoryFragment : BaseBindingFragment<FragmentHistoryBinding, BookmarkViewModel>(), OnEditListener {
    /**
     * Reported through isEditMode; only setEditMode changes it.
     */
    private var selectionMode = false
    /**
     * A stored count, not one computed from the items, so it must be set before
     * updateSelectedCount reads it.
     */
    var selectedCount = 0
    /**
     * Only setAllSelected writes this; leaving or entering edit mode does not reset it.
     */
    private var selectAll = false
    /**
     * Delegated to a Lazy, so the adapter is built the first time setEditMode, setAllSelected,
     * render or initView touches it.
     */
    val adapter: HistoryAdapter by com.bumptech.glide.c.lazySynchronized(SwitchInvoker(this, 8)) as Lazy<HistoryAdapter>

    override fun isAllSelected(): Boolean = selectAll

    override fun setEditMode(mode: Boolean) {
        selectionMode = mode
        // Both entering and leaving the mode clear every flag, so each session starts with nothing
        // selected.
        viewModel?.items?.forEach { it.isSelect = false }
        // A full refresh makes every bound row redraw with the changed flags.
        adapter.notifyDataSetChanged()
        if (mode) binding?.editGroup?.visibility = View.VISIBLE else binding?.editGroup?.visibility = View.GONE
        // Together with the next call, this shows a count of zero and disables delete.
        selectedCount = 0
        updateSelectedCount()
    }

    override fun isEditMode(): Boolean = selectionMode

    /** Selecting all counts every visible item; deselecting all counts none. */
    override fun setAllSelected(selectAll: Boolean) {
        this.selectAll = selectAll
        viewModel?.items?.forEach { it.isSelect = selectAll }
        adapter.notifyDataSetChanged()
        // If the view model or its item list is null, selectedCount keeps its old value.
        viewModel?.let { model ->
            model.items?.let { items -> selectedCount = if (selectAll) items.size else 0 }
        }
        updateSelectedCount()
    }

    /**
     * Any other LoadState type is ignored.
     */
    override fun render(state: LoadState) {
        (state as? HistoryCollectionState)?.let { state ->
            adapter.clearItems()
            // The adapter has already been cleared, so a state with null items leaves the list
            // empty.
            state.items?.let {
                // Both lists are replaced with the state's items, so rendering the same state
                // twice shows each entry once.
                viewModel?.allItems?.clear()
                viewModel?.allItems?.addAll(it)
                viewModel?.items?.clear()
                viewModel?.items?.addAll(it)
                // Items is passed to the adapter as the list to show, while allItems keeps the
                // same entries in a separate list.
                adapter.submitList(viewModel?.items)
            }
        }
    }

    override fun initView() {
        binding?.apply {
            delete.setOnClickListener(ClickHandler(delete, this@HistoryFragment, 3))
            ViewUtils.setThrottledClickListener({
                // Clearing edit mode first resets the selections and hides editGroup before the
                // host activity is told.
                setEditMode(false)
                (requireActivity() as? OperateEventListener)?.onBrowseMode(0)
            }, this.close)
            topSearch.addTextChangedListener(SearchWatcher(this@HistoryFragment, 1))
        }

        // Inflating with a null parent drops the root's layout params, so match-parent params are
        // set here by hand.
        val inflate = LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty_view, null).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_history_empty)
            findViewById<TextView>(R.id.tip).text = getString(R.string.history_empty)
        }
        adapter.setEmptyView(inflate)
        adapter.itemClickCallback = DispatchingListener(this, 14)
        binding?.list?.also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
            // With no item animator, full refreshes redraw rows without change animations.
            it.itemAnimator = null
        }
        // Request the list through the view model
        viewModel?.let { model ->
            val request = model.createNetScope()
            Log.d("TAG", "requestRecommendTypeList: +++++++++++++++++ 011")
            // All callbacks are assigned before requestRecommendTypes, so they are in place when
            // the request runs.
            request.onComplete = ValueSupplier(12)
            request.onStart = SwitchInvoker(model, 15)
            request.onResult = ResultHandler(4)
            request.onData = DispatchLambda(model, 10)
            request.requestRecommendTypes((suspend { loadHistory() }) as Function1<*, *>)
        }
    }


    override fun createBinding(): FragmentHistoryBinding = FragmentHistoryBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<BookmarkViewModel> = BookmarkViewModel::class.java

    /**
     * For example, a count of 3 shows that count, enables delete and sets its alpha to 1.0. A
     * count of 0 disables delete and dims it to 0.6. When the binding is null, each step is
     * skipped.
     */
    fun updateSelectedCount() {
        binding?.deleteNum?.let {
            it.text = String.format(requireContext().getString(R.string.select_count), selectedCount.toString())
        }
        if (selectedCount > 0) {
            binding?.delete?.let {
                it.isEnabled = true
            }
            binding?.delete?.let {
                it.alpha = 1.0f
            }
        } else {
            binding?.delete?.let {
                it.isEnabled = false
            }
            binding?.delete?.let {
                it.alpha = 0.6f
            }
        }
    }
}
