/*
 * Shows the download list held in AppState as a date-grouped list with an edit mode for selecting
 * and deleting entries. initView binds the adapter, feeds it the output of markDateHeaders, and
 * hands this fragment to the listener objects for the buttons, search box and back press.
 * Visibility is settled by updateEmptyState, which reads AppState.downloadList. The selection
 * counter is settled by updateSelectionCount, which reads the adapter's items. markDateHeaders
 * sorts and flags the list it is given in place, so every caller here also changes
 * AppState.downloadList.
 */
package app.browser.handlers

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DownloadBinding
import app.core.AppState
import app.core.BaseBindingFragment
import app.home.ui.DownloadViewModel
import app.home.web.ClickHandler
import app.home.web.DownloadAdapter
import app.model.DownloadInfo
import app.viewmodel.LoadState
import com.qualenor.browser.R
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.utils.DownloadHelper
import com.qualenor.browser.utils.ViewUtils
import app.util.DateComparator

class DownloadFragment : BaseBindingFragment<DownloadBinding, DownloadViewModel>() {

    private val adapter by lazy { DownloadAdapter() }

    override fun render(state: LoadState) {
    }

    override fun initView() {
        binding?.apply {
            downLoadList.layoutManager = LinearLayoutManager(requireContext())
            downLoadList.adapter = getAdapter()

            // markDateHeaders sorts and flags this same ArrayList, then the adapter receives a
            // copy that shares the DownloadInfo objects.
            val data = AppState.downloadList
            Log.d("DownloadManager: ", "init: +++++++++++++++ "+data.size)
            getAdapter().submitList(markDateHeaders(data))

            getAdapter().itemClickCallback = FragmentItemClickListener(this@DownloadFragment)
            getAdapter().itemLongClickListener = FragmentItemClickListener(this@DownloadFragment)

            // Runs after the list is set; it decides visibility from AppState.downloadList, not
            // from the adapter.
            updateEmptyState()

            selectCount.text =
                String.format(requireActivity().getString(R.string.select_count), 0.toString())

            ViewUtils.setThrottledClickListener(
                FragmentClickListener(
                    this@DownloadFragment,
                    0
                ),
                editBtn
            )
            selectAll.setOnClickListener(
                ClickHandler(
                    11,
                    this@DownloadFragment,
                    this
                )
            )
            ViewUtils.setThrottledClickListener(
                FragmentClickListener(
                    this@DownloadFragment,
                    1
                ),
                cancelBtn
            )
            // Registered with the activity as lifecycle owner, so the callback lives as long as
            // the activity rather than this fragment's view.
            requireActivity().onBackPressedDispatcher.addCallback(
                requireActivity(),
                BackPressCallback(
                    this@DownloadFragment,
                    1
                )
            )
            ViewUtils.setThrottledClickListener(
                FragmentClickListener(
                    this@DownloadFragment,
                    2
                ),
                delectBtn
            )

            webSearch.addTextChangedListener(
                SearchTextWatcher(
                    0,
                    this,
                    this@DownloadFragment
                )
            )
        }
    }


    override fun createBinding() = DownloadBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<DownloadViewModel> {
        return DownloadViewModel::class.java
    }

    /**
     * Leaves edit mode by clearing isSelect and isEdit on every adapter item; the full refresh
     * through updateSelectionCount(null) then sets the counter back to zero. The empty layout and
     * search views are not touched.
     */
    fun resetSelection() {
        binding?.apply {
            editBtn.visibility = View.VISIBLE
            selectAll.visibility = View.GONE
            cancelBtn.visibility = View.GONE
            bottomLy.visibility = View.INVISIBLE
            getAdapter().getItems().forEach {
                it.isSelect = false
                it.isEdit = false
            }
            updateSelectionCount(null)
        }
    }

    /**
     * The UI is refreshed only when DownloadHelper.deleteTask reports true. The list is then
     * re-flagged from AppState.downloadList, so the next entry of a removed item's day can take
     * over its date header.
     */
    fun deleteItem(item: DownloadInfo){
        item.onProgress = ThreeArgAction(1)
        AppState.getApp()
        val isTaskRemove = DownloadHelper.deleteTask(item)
        if(isTaskRemove) {
            updateEmptyState()
            getAdapter().submitList(markDateHeaders(AppState.downloadList))
            updateSelectionCount(null)
        }
    }

    @JvmName("downloadAdapter") // the lazy property's getter is getAdapter()
    fun getAdapter(): DownloadAdapter{
      return adapter
    }

    /**
     * A non-null position redraws just that row and null redraws all. The count covers adapter
     * items whose isSelect is true. When it equals the item count the select-all button shows the
     * cancel text, e.g. 3 of 3 selected, and also 0 of 0 on an empty list.
     */
    fun updateSelectionCount(position : Int?) {
        if(position != null) getAdapter().notifyItemChanged(position) else getAdapter().notifyDataSetChanged()
        val selectedItems = getAdapter().items.filter { (it as DownloadInfo).isSelect == true }
        binding?.selectCount?.text = String.format(requireContext().getString(R.string.select_count), selectedItems.size.toString())
        binding?.delectBtn?.setTextColor( if (selectedItems.size > 0 ) requireContext().getColor(R.color.color_f34a4b) else requireContext().getColor(R.color.color_66F34A4B) )
        if(selectedItems.size == getAdapter().items.size) {
            binding?.selectAll?.text = requireContext().getString(R.string.cancel_select_all)
        } else {
            binding?.selectAll?.text = requireContext().getString(R.string.select_all)
        }
    }

    /**
     * Runs on both hide and show. Only a size difference between the adapter and
     * AppState.downloadList triggers a resubmit. That resubmit passes the shared list itself
     * without markDateHeaders, so header flags stay as last computed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        val adapterItemSize = getAdapter().items.size
        val downloadList = AppState.downloadList
        Log.d("DownloadManager: ", "addDownloadTask: ++++++++  !!!!!" + adapterItemSize + " , " + downloadList.size)

        if(getAdapter().items.size != downloadList.size){
            getAdapter().submitList(downloadList)
            updateEmptyState()
        }
    }

    /**
     * Hides all edit controls first. It then shows either the edit button or the select-all,
     * cancel and bottom bar, judged by the first item's isEdit alone. An empty list shows emptyLy
     * and hides the search views.
     */
    fun updateEmptyState(){
        binding?.apply {
            editBtn.visibility = View.GONE
            selectAll.visibility = View.GONE
            cancelBtn.visibility = View.GONE
            bottomLy.visibility = View.INVISIBLE

            val dataSize = AppState.downloadList
            if(dataSize.size > 0) {
                emptyLy.visibility = View.GONE
                webSearch.visibility = View.VISIBLE
                searchBtn.visibility = View.VISIBLE
                if(dataSize[0].isEdit == true){
                    selectAll.visibility = View.VISIBLE
                    cancelBtn.visibility = View.VISIBLE
                    bottomLy.visibility = View.VISIBLE
                } else
                    editBtn.visibility = View.VISIBLE

            } else {
                emptyLy.visibility = View.VISIBLE
                webSearch.visibility = View.GONE
                searchBtn.visibility = View.GONE
            }
        }
    }

    companion object{
        // Re-sorts when the first two items are in ascending date order, then flags
        // every item whose MM-dd day differs from the previous one so it shows a date header.
        fun markDateHeaders(list: ArrayList<DownloadInfo>): MutableList<DownloadInfo> {
            // Only items 0 and 1 are compared and a null date counts as 0. Dates 100, 200 trigger
            // the sort, while 200, 100, 300 are left unsorted. The sort happens in place.
            if (list.size > 1 && (list[0].date ?: 0L) < (list[1].date ?: 0L) && list.size > 1) {
                list.sortWith(DateComparator(2))
            }
            var previousDate = ""
            for ((i, item) in list.withIndex()) {

                if (i == 0)
                    item.isShowData = true
                else {
                    Log.d("TAG", "formateListData: ++++++++++++++ "+ BrowserHelper.formatTime(item.date.toString(),"MM-dd") +" , "+ BrowserHelper.formatTime(previousDate,"MM-dd"))
                    // The comparison uses only month and day, so adjacent items from the same day
                    // in different years share one header.
                    item.isShowData = BrowserHelper.formatTime(item.date.toString(),"MM-dd") != BrowserHelper.formatTime(previousDate,"MM-dd")
                }
                previousDate = item.date.toString()
            }
            // A new list over the same, now flagged, DownloadInfo objects.
            return list.toMutableList()
        }

    }



}
