/*
 * Lists the downloads held in AppState.downloadList in a RecyclerView, with a date header on the
 * first entry of each day and an edit mode for choosing entries to delete. Edit and selection
 * state is kept on each DownloadInfo (isEdit, isSelect) rather than in the activity, and the
 * toolbar is rebuilt from that state. The edit button and the select-all button change those flags
 * and then call updateViewVisibility or updateSelectionCount. resetSelection clears the flags.
 * markDateHeaders must run before the list is submitted so the first bind already sees the header
 * flags.
 */
package com.qualenor.browser.ui.download

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.DownloadBinding
import app.browser.handlers.BackPressCallback
import app.browser.handlers.DownloadClickListener
import app.browser.handlers.DownloadItemClickListener
import app.core.AppState
import app.home.web.DownloadAdapter
import app.model.DownloadInfo
import app.util.DateComparator
import app.viewmodel.LoadState
import com.gyf.immersionbar.ImmersionBar
import com.qualenor.browser.R
import com.qualenor.browser.base.activity.BaseMVVMActivity
import com.qualenor.browser.ui.BrowserWebViewHelper
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.utils.ViewUtils

class DownLoadActivity : BaseMVVMActivity<DownloadBinding, BrowserWebViewHelper>() {
    /**
     * Built on the first getAdapter call. The one instance is shared by the RecyclerView, both
     * click listeners and the adapter property.
     */
    private val adapterLazy: Lazy<DownloadAdapter> = lazy { DownloadAdapter() }

    /**
     * Every LoadState is ignored here.
     */
    override fun handleEvent(state: LoadState) {

    }

    override fun createBinding(): DownloadBinding {
        return DownloadBinding.inflate(layoutInflater)
    }

    override fun init() {
        ImmersionBar.with(this).init()
        ViewUtils.setClickListener({
            finish()
        }, this.mBinding.back)
        val layoutManager = LinearLayoutManager(this)
        val downLoadList = mBinding.downLoadList
        downLoadList.setLayoutManager(layoutManager)
        downLoadList.setAdapter(getAdapter())

        val downloadList = AppState.downloadList
        Log.d("DownloadManager: ", "init: +++++++++++++++ ${downloadList.size}")
        // Sorts and flags the shared list in place, before submitList, so the first bind shows the
        // headers.
        markDateHeaders(downloadList)
        getAdapter().submitList(downloadList)
        // The same listener class handles both taps and long presses, as two separate instances.
        getAdapter().itemClickCallback = DownloadItemClickListener(this)
        getAdapter().itemLongClickListener = DownloadItemClickListener(this)
        updateViewVisibility()
        // Nothing is selected when the screen opens, so the count starts at zero.
        mBinding.selectCount.text = String.format(getString(R.string.select_count), "0")
        // Marks every item as editable and rebinds all rows. updateViewVisibility then reads
        // isEdit from the first entry of AppState.downloadList, so the toolbar switches only if
        // those entries are the objects the adapter holds.
        ViewUtils.setClickListener({
            getAdapter().getItems().forEach {
                it.isEdit = true
            }
            getAdapter().notifyDataSetChanged()
            updateViewVisibility()
        }, mBinding.editBtn)
        // The view's tag holds the toggle state: null or false means the next tap selects all. For
        // example, the first tap finds a null tag, selects every item and sets the tag to true;
        // the second tap clears every item and sets it back to false.
        mBinding.selectAll.setOnClickListener {
            if (it.tag == null || it.tag == false) {
                getAdapter().getItems().forEach {
                    it.isSelect = true
                }
                getAdapter().notifyDataSetChanged()
                // mBinding.selectAll is the clicked view itself, so this flips the same tag that
                // was just tested.
                it.tag = !(mBinding.selectAll.tag as Boolean? ?: false)
                updateSelectionCount(null)
            } else {
                getAdapter().getItems().forEach {
                    it.isSelect = false
                }
                getAdapter().notifyDataSetChanged()
                it.tag = !(mBinding.selectAll.tag as Boolean? ?: false)
                updateSelectionCount(null)
            }
        }
        ViewUtils.setClickListener({
            resetSelection()
        }, mBinding.cancelBtn)
        // Tied to this activity's lifecycle, so the dispatcher drops the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 0))
        // Delete asks first, then removes each selected file and its record (SwitchInvoker 5).
        mBinding.delectBtn.setOnClickListener(DownloadClickListener(this, 3))
    }

    override fun getViewModelClass(): Class<BrowserWebViewHelper> {
        return BrowserWebViewHelper::class.java
    }

    /**
     * Returns to the browsing toolbar and clears both flags on every item. The bottom bar is made
     * INVISIBLE rather than GONE, so it keeps its layout space. The full rebind in
     * updateSelectionCount(null) redraws the rows and resets the count to 0.
     */
    fun resetSelection() {
        mBinding.let {
            it.editBtn.visibility = View.VISIBLE
            it.back.visibility = View.VISIBLE
            it.selectAll.visibility = View.GONE
            it.cancelBtn.visibility = View.GONE
            it.bottomLy.visibility = View.INVISIBLE
        }
        getAdapter().getItems().forEach {
            it.isSelect = false
            it.isEdit = false
        }
        updateSelectionCount(null)
    }

    /** The list's adapter, under the name DownloadClickListener reads it by. */
    val adapter: DownloadAdapter @JvmName("downloadAdapter") get() = getAdapter()

    fun getAdapter(): DownloadAdapter {
        return adapterLazy.value
    }

    /**
     * A position rebinds only that row, while null rebinds every row. The count, the delete button
     * colour and the select-all label are then recomputed from all items.
     */
    fun updateSelectionCount(position: Int?) {
        if (position != null) {
            getAdapter().notifyItemChanged(position)
        } else {
            getAdapter().notifyDataSetChanged()
        }
        // A null isSelect counts as not selected.
        val selectedItems = getAdapter().getItems().filter { it.isSelect == true }
        mBinding.selectCount.text =
            String.format(getString(R.string.select_count), "${selectedItems.size}")
        // One colour is used when at least one item is selected, and the other when none is.
        mBinding.delectBtn.setTextColor(
            getColor(
                if (selectedItems.size > 0) R.color.color_f34a4b else R.color.color_66F34A4B
            )
        )
        // With 3 items and 3 selected, this is true and the label offers cancel_select_all; with 2
        // selected it shows select_all. On an empty list, 0 == 0 also gives true.
        val isAllSelected = selectedItems.size == getAdapter().getItems().size
        mBinding.selectAll.text = getString(
            if (isAllSelected) R.string.cancel_select_all else R.string.select_all
        )
    }

    /**
     * Hides every toolbar control first and then shows only those for the current state. A
     * non-empty list picks edit or browse controls from its first entry's isEdit. An empty list
     * shows the empty layout and back button and hides search.
     */
    fun updateViewVisibility() {
        mBinding.let {
            it.editBtn.visibility = View.GONE
            it.back.visibility = View.INVISIBLE
            it.selectAll.visibility = View.GONE
            it.cancelBtn.visibility = View.GONE
            it.bottomLy.visibility = View.INVISIBLE
        }
        val downloadList = AppState.downloadList
        if (downloadList.size > 0) {
            mBinding.emptyLy.visibility = View.GONE
            mBinding.webSearch.visibility = View.VISIBLE
            mBinding.searchBtn.visibility = View.VISIBLE
            val firstItem = downloadList[0]
            if (firstItem.isEdit == true) {
                mBinding.let {
                    it.selectAll.visibility = View.VISIBLE
                    it.cancelBtn.visibility = View.VISIBLE
                    it.bottomLy.visibility = View.VISIBLE
                }
            } else {
                mBinding.let {
                    it.editBtn.visibility = View.VISIBLE
                    it.back.visibility = View.VISIBLE
                }
            }
        } else {
            mBinding.emptyLy.visibility = View.VISIBLE
            mBinding.back.visibility = View.VISIBLE
            mBinding.webSearch.visibility = View.GONE
            mBinding.searchBtn.visibility = View.GONE
        }
    }
    companion object {
        const val DEFAULT_STATE: Int = 0

        // Flags the first entry of each day so that its date header is shown.
        @JvmStatic
        fun markDateHeaders(list: ArrayList<DownloadInfo>) {
            // Only the first two entries are checked, with null dates treated as 0. Dates 100, 200
            // trigger a sort, while 200, 100 leave the list as it is even if later entries are out
            // of order.
            if (list.size > 1 && (list[0].date ?: 0L) < (list[1].date ?: 0L)) {
                list.sortWith(DateComparator(1))
            }
            // Index 0 is always flagged, so this starting value is never compared.
            var lastDate: String = ""
            list.forEachIndexed { index, item ->
                if (index == 0) {
                    item.isShowData = true
                } else {
                    Log.d(
                        "TAG",
                        "formateListData: ++++++++++++++ " + BrowserHelper.formatTime(
                            item.date.toString(),
                            "MM-dd"
                        ) + " , " + BrowserHelper.formatTime(lastDate, "MM-dd")
                    )
                    // Entries are compared by their "MM-dd" text, so an entry gets a header
                    // exactly when that text differs from the previous entry's.
                    if (BrowserHelper.formatTime(
                            item.date.toString(),
                            "MM-dd"
                        ) != BrowserHelper.formatTime(lastDate, "MM-dd")
                    ) {
                        item.isShowData = true
                    } else {
                        item.isShowData = false
                    }
                }
                // Keeps the previous entry's raw date text, which is formatted again on the next
                // pass.
                lastDate = item.date.toString()
            }
        }
    }
}
