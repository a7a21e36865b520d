/*
 * Lists offline pages in a RecyclerView and supports a selection mode for deleting them. initView
 * wires the delete, close and search controls, installs an empty view, configures the list and
 * starts a load through the view model. render handles only HistoryListState. It copies the
 * state's items into the view model's allItems and items, then gives items to the adapter.
 * setEditMode and setAllSelected change isSelect on those items and force a full adapter refresh,
 * since the adapter reads edit mode from this fragment when binding. They then set selectedCount
 * and call updateSelectedCount, which updates the label and the delete button.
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
import app.binding.FragmentOfflineBinding
import app.core.BaseBindingFragment
import app.core.ValueSupplier
import app.handler.ResultHandler
import app.listener.DispatchingListener
import app.listeners.ClickHandler
import app.ui.bridge.DispatchLambda
import app.viewmodel.LoadState
import com.qualenor.browser.R
import com.qualenor.browser.ui.history.viewmodel.CacheViewModel
import com.qualenor.browser.ui.history.viewmodel.HistoryListState
import com.qualenor.browser.ui.history.viewmodel.loadOffline
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.utils.ViewUtils

class OfflineFragment : BaseBindingFragment<FragmentOfflineBinding, CacheViewModel>(), OnEditListener {

    /**
     * Only setAllSelected writes this; setEditMode leaves it unchanged.
     */
    private var selectAll = false
    /**
     * Kept by hand rather than counted from the items, so it must be updated before
     * updateSelectedCount runs.
     */
    var selectedCount = 0
    /**
     * OfflineAdapter reads this through isEditMode to decide whether each row's checkbox is
     * visible.
     */
    private var selectionMode = false
    /**
     * Delegated to a Lazy, so the adapter is created on first use.
     */
    val adapter: OfflineAdapter by com.bumptech.glide.c.lazySynchronized(SwitchInvoker(this, 9)) as Lazy<OfflineAdapter>

    override fun isAllSelected(): Boolean = selectAll

    override fun setEditMode(selectionMode: Boolean) {
        this.selectionMode = selectionMode
        // Selections are cleared whether the mode turns on or off.
        viewModel?.items?.forEach { it.isSelect = false }
        // Rows must be rebound so their checkboxes appear or disappear with the new mode.
        adapter.notifyDataSetChanged()
        if (selectionMode) binding?.editGroup?.visibility = View.VISIBLE else binding?.editGroup?.visibility = View.GONE
        // Resetting here makes updateSelectedCount show zero and disable delete.
        selectedCount = 0
        updateSelectedCount()
    }

    override fun isEditMode(): Boolean = selectionMode

    /** Selecting all counts every visible item; deselecting all counts none. */
    override fun setAllSelected(selectAll: Boolean) {
        this.selectAll = selectAll
        viewModel?.items?.forEach { it.isSelect = selectAll }
        adapter.notifyDataSetChanged()
        // With a null view model or item list, selectedCount is left unchanged. For example,
        // selecting all of 4 items sets it to 4.
        viewModel?.let { model ->
            model.items?.let { items -> selectedCount = if (selectAll) items.size else 0 }
        }
        updateSelectedCount()
    }

    /**
     * Other LoadState types do nothing.
     */
    override fun render(state: LoadState) {
        (state as? HistoryListState)?.let { state ->
            adapter.clearItems()
            state.items?.let {
                // New items replace the contents of both the full and the filtered lists,
                // so repeated renders do not accumulate duplicates.
                viewModel?.allItems?.clear()
                viewModel?.allItems?.addAll(it)
                viewModel?.items?.clear()
                viewModel?.items?.addAll(it)
                adapter.submitList(viewModel?.items)
            }
        }
    }

    override fun initView() {
        binding?.apply {
            delete.setOnClickListener(ClickHandler(delete, this@OfflineFragment, 5))

            ViewUtils.setThrottledClickListener({
                // Edit mode is turned off first, which clears the selections and hides editGroup.
                // Then the host activity, if it implements OperateEventListener, gets
                // onBrowseMode(0).
                setEditMode(false)
                (requireActivity() as? OperateEventListener)?.onBrowseMode(0)
            }, this.close)
            topSearch.addTextChangedListener(SearchWatcher(this@OfflineFragment, 2))
        }

        // A null parent means the root's layout params are ignored, so match-parent params are
        // applied explicitly.
        val inflate = LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty_view, null).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_offline_empty)
            findViewById<TextView>(R.id.tip).text = getString(R.string.offline_empty)
        }
        adapter.setEmptyView(inflate)
        adapter.itemClickCallback = DispatchingListener(this, 15)
        binding?.list?.also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
            // Turning off the animator keeps full refreshes from animating the rows.
            it.itemAnimator = null

        }
        // Request the list through the view model
        viewModel?.let { model ->
            val request = model.createNetScope()
            Log.d("TAG", "requestRecommendTypeList: +++++++++++++++++ 011")
            // The callbacks must be set before requestRecommendTypes starts the request.
            request.onComplete = ValueSupplier(12)
            request.onStart = SwitchInvoker(model, 16)
            request.onResult = ResultHandler(5)
            request.onData = DispatchLambda(model, 11)
            // loadOffline is passed in as the request's loading step.
            request.requestRecommendTypes((suspend { loadOffline() }) as Function1<*, *>)
        }
    }


    override fun createBinding(): FragmentOfflineBinding = FragmentOfflineBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<CacheViewModel> = CacheViewModel::class.java

    /**
     * A count above zero enables delete at full opacity. Zero disables it and dims it to 0.6. Each
     * step is skipped while the binding is null.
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
