/*
 * Handles two tab-overview buttons through one listener, chosen by action. Action 0 is a two-step
 * clear-all. The first click only arms it, setting isDragging and starting fadeAnimator. The
 * second click empties the adapter of the mode shown, shows the empty state, runs the slide
 * animator and offers an undo bar. Any other action collapses the expanded delete tip with the
 * slide animator, and clicks made while the relevant animator is running are ignored.
 */
package com.qualenor.browser.ui

import android.view.View
import com.qualenor.browser.R
import com.qualenor.browser.utils.ViewUtils
import app.model.HomeModeState

class MainActivityClickListener(val activity: MainActivity, val action: Int) : View.OnClickListener {
    // 处理点击事件
    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                //用于删除当前页面的所有tab
                val tabMode = activity.viewModel?.tabMode
                // Home mode uses tabsAdapter; any other tabMode, including one read from a null
                // viewModel, uses privacyTabsAdapter.
                val tabsAdapter = if (tabMode == HomeModeState) activity.tabsAdapter else activity.privacyTabsAdapter
                if (tabsAdapter.itemCount == 0) return
                if (activity.isDragging) {
                    if (activity.getSlideAnimator().isRunning) return
                    activity.isDragging = false
                    tabsAdapter.submitList(arrayListOf<Any?>())
                    val binding = activity.binding
                    // The empty-state icon and text depend on the mode: home shows
                    // ic_web_list_default with mark_empty, and private shows ic_browser_privacy
                    // with change_privacy_tip.
                    if (tabsAdapter.itemCount == 0) {
                        binding.emptyLayout.visibility = View.VISIBLE
                        if (activity.viewModel?.tabMode == HomeModeState) {
                            ViewUtils.setIcon(binding.emptyIc, R.drawable.ic_web_list_default)
                            binding.emptyTip.text = activity.getString(R.string.mark_empty)
                        } else {
                            ViewUtils.setIcon(binding.emptyIc, R.drawable.ic_browser_privacy)
                            binding.emptyTip.text = activity.getString(R.string.change_privacy_tip)
                        }
                    }
                    activity.getSlideAnimator().start()   // 开始动画
                    activity.showUndoBar(MainActivityCallback(activity, 0))
                } else {
                    if (activity.fadeAnimator.value.isRunning) return
                    activity.isDragging = true
                    activity.fadeAnimator.value.start()
                }
            }
            else -> {
                val binding = activity.binding
                // Only a tip wider than 88 with no slide in progress is collapsed. Clearing
                // isDragging first means the next action-0 click arms again instead of deleting.
                if (binding.deleteTip.layoutParams.width > 88 && !activity.getSlideAnimator().isRunning) {
                    activity.isDragging = false
                    activity.getSlideAnimator().start()
                }
            }
        }
    }
}
