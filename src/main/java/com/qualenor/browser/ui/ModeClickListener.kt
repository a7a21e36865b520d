/*
 * Switches the browser between normal (home) and privacy tab mode, chosen by mode: 0 means home
 * and any other value means privacy. Both paths follow the same steps. Repeat clicks are ignored
 * using a time stored in the view's tag, and any pending close task is run. The selected tab of
 * the target mode becomes the current tab and the view model's mode is set. A linear fade
 * animation then starts, and the slide animator also starts when the delete tip is wider than 88.
 */
package com.qualenor.browser.ui

import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Checkable
import android.widget.TextView
import com.qualenor.browser.R
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.utils.BrowserHelper.getLongTag
import com.qualenor.browser.utils.BrowserHelper.setLongTag
import app.model.HomeModeState
import app.model.PrivacyModeState

class ModeClickListener(
    private val target: TextView,
    private val activity: MainActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> homeMode(target)
            else -> privacyMode(target)
        }
    }

    private fun privacyMode(target: TextView) {
        val curTime: Long = System.currentTimeMillis()
        // Debounce: go on only if more than 600 ms have passed since the last accepted click, or
        // always for a Checkable view. Example: a last click at 1000 and a click now at 1500 gives
        // 500, so the click is ignored.
        if (curTime - target.getLongTag() > 600L || target is Checkable) {
            target.setLongTag(curTime)
            // This runs while the view model still holds the old mode.
            activity.pendingCloseTask?.run()
            // Wrapping the nullable tab list and flat-mapping turns null into an empty list. If no
            // tab is selected, the current tab is left unchanged.
            val optionMap = listOf(activity.viewModel?.getPrivateTabs())
                .flatMap { it ?: listOf() }
                .filter { it.isSelected }
            optionMap.getOrNull(0)?.let {
                // The tab is assigned at once and also queued through postValue.
                activity.viewModel?._currentTab?.value = it
                activity.viewModel?._currentTab?.postValue(it)
            }
            // Only the privacy path shows this toast.
            BrowserHelper.showCustomToast(activity, activity.getString(R.string.change_privacy_tip))
            activity.viewModel?.tabMode = PrivacyModeState
            activity.fromColor = activity.getColor(R.color.browser_b2_bg)
            // 创建 ValueAnimator
            val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
            valueAnimator.interpolator = LinearInterpolator()
            // The animation runs from 0 to 1 over the activity's fadeDuration. Its listener codes
            // 8 and 3 differ from the 7 and 2 used in homeMode.
            valueAnimator.duration = activity.fadeDuration
            valueAnimator.addUpdateListener(MainActivityAnimListener(activity, 8))  // 动画进度监听器
            valueAnimator.addListener(TabAnimationListener(activity, 3))  // 动画状态监听器
            valueAnimator.start()
            Log.d(
                "WeChatQRCodeActivity",
                "initListener: ++++++++++++++++++++++ " + activity.binding.deleteTip.layoutParams.width
            )
            // The width is the raw layout-params value. isDragging is cleared before the slide
            // animator starts.
            if (activity.binding.deleteTip.layoutParams.width > 88) {
                activity.isDragging = false
                activity.getSlideAnimator().start()
            }
        }
    }

    /**
     * Mirrors privacyMode, but uses the normal tabs, HomeModeState and listener codes 7 and 2, and
     * shows no toast.
     */
    private fun homeMode(target: TextView) {
        val curTime: Long = System.currentTimeMillis()
        if (curTime - target.getLongTag() > 600L || target is Checkable) {
            target.setLongTag(curTime)
            activity.pendingCloseTask?.run()
            val optionMap = listOf(activity.viewModel?.getNormalTabs())
                .flatMap { it ?: listOf() }
                .filter { it.isSelected }
            optionMap.getOrNull(0)?.let {
                activity.viewModel?._currentTab?.value = it
                activity.viewModel?._currentTab?.postValue(it)
            }
            activity.viewModel?.tabMode = HomeModeState
            activity.fromColor = activity.getColor(R.color.browser_b2_bg)
            // 创建 ValueAnimator
            val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
            valueAnimator.interpolator = LinearInterpolator()
            valueAnimator.duration = activity.fadeDuration
            valueAnimator.addUpdateListener(MainActivityAnimListener(activity, 7))  // 动画进度监听器
            valueAnimator.addListener(TabAnimationListener(activity, 2))  // 动画状态监听器
            valueAnimator.start()
            Log.d(
                "WeChatQRCodeActivity",
                "initListener: ++++++++++++++++++++++ " + activity.binding.deleteTip.layoutParams.width
            )
            if (activity.binding.deleteTip.layoutParams.width > 88) {
                activity.isDragging = false
                activity.getSlideAnimator().start()
            }
        }
    }
}
