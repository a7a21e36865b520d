/*
 * Shows BookmarkFragment, HistoryFragment and OfflineFragment as three pages of a ViewPager2 under
 * a toolbar of three tabs and two buttons. Each of the five views gets a
 * HistoryToolbarClickListener with its index 0 to 4, and page swipes go to a PageChangeCallback
 * bound to this activity. updateTabs highlights the current tab and hides the dividers beside it.
 * It then asks that page's fragment, through OnEditListener, whether it is editing, and picks the
 * toolbar layout from the answer. The starting page comes from the intent's "index" extra.
 */
package com.qualenor.browser.ui.history

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.binding.HistoryBinding
import app.browse.BookmarkFragment
import app.browse.HistoryFragment
import app.browse.HistoryPagerAdapter
import app.browse.HistoryToolbarClickListener
import app.browse.OfflineFragment
import app.browse.OnEditListener
import app.browse.OperateEventListener
import app.browse.PageChangeCallback
import app.browser.handlers.BackPressCallback
import app.viewmodel.LoadState
import com.gyf.immersionbar.ImmersionBar
import com.qualenor.browser.R
import com.qualenor.browser.base.activity.BaseMVVMActivity
import com.qualenor.browser.ui.history.viewmodel.HistoryViewModel

class HistoryActivity : BaseMVVMActivity<HistoryBinding, HistoryViewModel>(), OperateEventListener {
    private var pagerAdapter: HistoryPagerAdapter? = null
    /**
     * Assigned in init. updateTabs indexes it and casts each entry to OnEditListener, so it must
     * be set before any updateTabs call.
     */
    lateinit var fragmentList: List<Fragment>
    private var currentIndex = DEFAULT_INDEX

    override fun handleEvent(state: LoadState) {
    }

    override fun createBinding(): HistoryBinding {
        return HistoryBinding.inflate(layoutInflater)
    }

    override fun init() {
        ImmersionBar.with(this).statusBarDarkFont(true)
            .navigationBarDarkIcon(true).init()
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 2))
        mBinding.let { binding ->
            binding.leftIcon.setOnClickListener {
                finish()
            }
            pagerAdapter = HistoryPagerAdapter(this)
            binding.viewPager.apply {
                // With three pages, this keeps every page alive rather than recreating them on
                // swipe.
                offscreenPageLimit = 3
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                adapter = pagerAdapter
                registerOnPageChangeCallback(PageChangeCallback(this@HistoryActivity))
            }
            fragmentList = listOf(BookmarkFragment(), HistoryFragment(), OfflineFragment())
            // The fragments are added after the adapter is attached, so the adapter is told their
            // range changed.
            pagerAdapter?.let { adapter ->
                adapter.fragments.addAll(fragmentList)
                adapter.notifyItemRangeChanged(0, adapter.fragments.size)
            }
            binding.bookMark.setOnClickListener(HistoryToolbarClickListener(binding.bookMark, this@HistoryActivity, 0))
            binding.history.setOnClickListener(HistoryToolbarClickListener(binding.history, this@HistoryActivity, 1))
            binding.offline.setOnClickListener(HistoryToolbarClickListener(binding.offline, this@HistoryActivity, 2))
            binding.leftButton.setOnClickListener(HistoryToolbarClickListener(binding.leftButton, this@HistoryActivity, 3))
            binding.rightButton.setOnClickListener(HistoryToolbarClickListener(binding.rightButton, this@HistoryActivity, 4))
            // Defaults to DEFAULT_INDEX. Any value outside 0 to 2 makes fragmentList[index] in
            // updateTabs throw.
            currentIndex = intent.getIntExtra("index", DEFAULT_INDEX)
            // Passing false jumps straight to the page without a scroll animation.
            binding.viewPager.setCurrentItem(currentIndex, false)
            updateTabs(currentIndex)
        }
    }

    override fun getViewModelClass(): Class<HistoryViewModel> {
        return HistoryViewModel::class.java
    }

    fun updateTabs(index: Int) {
        mBinding.let { binding ->
            binding.bookMark.setBackgroundResource(if (index == 0) R.drawable.shape_r999_tab_select_bg else 0)
            binding.history.setBackgroundResource(if (index == 1) R.drawable.shape_r999_tab_select_bg else 0)
            binding.offline.setBackgroundResource(if (index == 2) R.drawable.shape_r999_tab_select_bg else 0)
            // The dividers sit between tabs. Index 0 hides line1, index 1 hides both, and index 2
            // hides line2.
            binding.line1.visibility = if (index == 0 || index == 1) View.INVISIBLE else View.VISIBLE
            binding.line2.visibility = if (index == 1 || index == 2) View.INVISIBLE else View.VISIBLE
            if ((fragmentList[index] as OnEditListener).isEditMode()) {
                showSelectMode()
            } else {
                showEditMode()
            }
        }
    }

    /**
     * Used when the page is editing: the left button replaces the back icon and the right button
     * offers select all.
     */
    fun showSelectMode() {
        mBinding.let {
            it.leftButton.visibility = View.VISIBLE
            it.leftIcon.visibility = View.INVISIBLE
            it.rightButton.text = getString(R.string.select_all)
        }
    }

    /**
     * Used when the page is not editing: the back icon returns and the right button offers edit.
     */
    fun showEditMode() {
        mBinding.let {
            it.leftButton.visibility = View.INVISIBLE
            it.leftIcon.visibility = View.VISIBLE
            it.rightButton.text = getString(R.string.edit)
        }
    }

    /**
     * The mode value is ignored, and the non-editing toolbar is always shown.
     */
    override fun onBrowseMode(mode: Int) {
        showEditMode()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
