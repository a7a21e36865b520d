/*
 * Shows the bookmark list with a multi-select edit mode. initView wires the delete and close
 * buttons, the search box, the empty view and the RecyclerView, then starts a request whose data
 * arrives through render as HistoryItemsState. render refills the view model's allItems and items
 * and hands items to BookmarkAdapter. setEditMode, setAllSelected and updateSelectCount keep each
 * item's isSelect flag, selectedCount and the delete button in step, and the adapter reads
 * isEditMode while binding rows.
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
import app.binding.FragmentBookMarkBinding
import app.core.BaseBindingFragment
import app.core.ValueSupplier
import app.listener.DispatchingListener
import app.listeners.ClickHandler
import app.handler.ResultHandler
import app.ui.bridge.DispatchLambda
import app.viewmodel.LoadState
import com.qualenor.browser.R
import com.qualenor.browser.net.RecommendTypeRequester as HistoryItemsRequester
import com.qualenor.browser.ui.history.viewmodel.HistoryItemsState
import com.qualenor.browser.ui.history.viewmodel.HistoryViewModel
import com.qualenor.browser.ui.history.viewmodel.loadBookmarks

class BookmarkFragment : BaseBindingFragment<FragmentBookMarkBinding, HistoryViewModel>(), OnEditListener {

    /**
     * Lazy, so the adapter, which holds a reference to this fragment, is built on first use in
     * initView rather than while the fragment is being constructed.
     */
    val adapter: BookmarkAdapter by lazy { BookmarkAdapter(this) }

    /**
     * Number of selected items shown in the delete label; setEditMode resets it to 0, and
     * setAllSelected sets it to the item count or to 0.
     */
    var selectedCount = 0

    private var editMode = false

    private var allSelected = false


    override fun isAllSelected(): Boolean {
        return allSelected
    }

    override fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        // Entering or leaving edit mode always starts with nothing selected, so checks from an
        // earlier session never carry over.
        viewModel?.items?.forEach {
            it.isSelect = false
        }
        adapter.notifyDataSetChanged()
        if (editMode) {
            binding?.editGroup?.visibility = View.VISIBLE
        } else {
            binding?.editGroup?.visibility = View.GONE
        }

        selectedCount = 0
        updateSelectCount()
    }

    override fun isEditMode(): Boolean {
        return editMode
    }

    override fun setAllSelected(allSelected: Boolean) {
        this.allSelected = allSelected
        viewModel?.items?.forEach {
            it.isSelect = allSelected
        }
        adapter.notifyDataSetChanged()
        viewModel?.items?.let {
            // Example: with 5 items, selecting all gives 5 and clearing gives 0; if items is null
            // the count keeps its old value.
            selectedCount = if (allSelected) it.size else 0
        }
        updateSelectCount()
    }

    fun updateSelectCount() {
        binding?.deleteNum?.text = String.format(requireContext().getString(R.string.select_count), selectedCount.toString())
        // The delete button is enabled and fully opaque only when at least one item is selected;
        // otherwise it is disabled and dimmed to 0.6 alpha.
        if (selectedCount > 0) {
            binding?.delete?.isEnabled = true
            binding?.delete?.alpha = 1.0f
        } else {
            binding?.delete?.isEnabled = false
            binding?.delete?.alpha = 0.6f
        }
    }


    override fun createBinding(): FragmentBookMarkBinding {
        return FragmentBookMarkBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<HistoryViewModel> {
        return HistoryViewModel::class.java
    }
    override fun initView() {
        // binding is forced non-null here, so initView must run only after the binding exists.
        binding?.delete?.setOnClickListener(ClickHandler(binding!!.delete, this, 1))
        binding?.close?.setOnClickListener(ClickHandler(binding!!.close, this, 2))
        binding?.topSearch?.addTextChangedListener(SearchWatcher(this, 0))
        val emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty_view, null)
        // -1 is MATCH_PARENT for both width and height, so the empty view fills the list area.
        val layoutParams = ViewGroup.LayoutParams(-1, -1)
        emptyView.setLayoutParams(layoutParams)
        emptyView.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_bookmark_empty)
        emptyView.findViewById<TextView>(R.id.tip).setText("暂无书签")

        adapter.setEmptyView(emptyView)
        adapter.itemClickCallback=DispatchingListener(this,13)
        binding?.list?.let{
            it.layoutManager=LinearLayoutManager(this.context)
            it.adapter=adapter
            // With no item animator, notifyDataSetChanged redraws the rows without change
            // animations.
            it.itemAnimator = null
        }

        viewModel?.let { myViewModel1: HistoryViewModel ->
            val historyItemsRequester: HistoryItemsRequester =
            myViewModel1.createNetScope()
            Log.d("TAG", "requestRecommendTypeList: +++++++++++++++++ 011")

            // The callbacks are set before requestRecommendTypes is called, and that call receives
            // loadBookmarks as the work to run.
            historyItemsRequester.onComplete = ValueSupplier(12)
            historyItemsRequester.onStart = SwitchInvoker(myViewModel1, 14)
            historyItemsRequester.onResult = ResultHandler(3)
            val dispatcher = DispatchLambda(
                myViewModel1,
                9
            )
            historyItemsRequester.onData = dispatcher
            val saveOfflineCoroutine: suspend () -> Any? = { myViewModel1.loadBookmarks() }
            historyItemsRequester.requestRecommendTypes(saveOfflineCoroutine as Function1<*, *>)
        }
    }


    override fun render(state: LoadState) {

        when(state){
            is HistoryItemsState ->{
                // Rows, allItems and items are cleared first, so a repeated state replaces the
                // entries instead of duplicating them.
                adapter.clearItems()
                viewModel?.allItems?.clear()
                viewModel?.items?.clear()
                // When the state carries no items, both lists stay empty and submitList is not
                // called.
                state.items?.let {
                    viewModel?.allItems?.addAll(it)
                    viewModel?.items?.addAll(it)
                    adapter.submitList(viewModel?.items)
                }
            }
        }
    }


}
