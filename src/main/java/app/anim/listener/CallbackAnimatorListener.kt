/*
 * Dispatches animator end and cancel events to one UI object, choosing the reaction by the integer
 * id it was built with. Each id casts the target to the one type it expects, so a mismatched
 * target and id throw ClassCastException once the animation finishes. The end reactions hide
 * panels or dim layers, clear list selections, reschedule delayed hide tasks, reset a progress
 * bar, or finish a tab layout's animation.
 */
package app.anim.listener

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView
import app.sheet.SheetCallback
import com.angcyo.tablayout.DslTabLayout
import com.github.tvbox.osc.ui.activity.BrowserCallback
import com.github.tvbox.osc.ui.activity.BrowserFragment
import com.github.tvbox.osc.ui.activity.ChannelShowCallback
import com.github.tvbox.osc.ui.activity.SettingShowCallback
import com.qualenor.browser.ui.view.WebProgress

class CallbackAnimatorListener(val target: Any, val actionId: Int) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        // Only id 9 does anything on cancel; every other id defers to the adapter's empty method,
        // so for those ids only the end callback does any work.
        when (actionId) {
            // A cancel is treated as an end. That call runs the else branch of onAnimationEnd on
            // the same target, after _onAnimateValue(1f).
            9 -> {
                (target as DslTabLayout)._onAnimateValue(1f)
                onAnimationEnd(animation)
            }
            else -> {
                super.onAnimationCancel(animation)
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // Any id outside 1 to 8, including 9, falls to the else branch and ends the DslTabLayout
        // animation.
        when (actionId) {
            1 -> {
                super.onAnimationEnd(animation)
                target as BrowserCallback
                target.binding.groupLayout.setVisibility(View.INVISIBLE)
                target.binding.groupList.selectPosition(-1)
            }
            2 -> {
                super.onAnimationEnd(animation)
                target as BrowserFragment
                target.binding.panelLayout.setVisibility(View.INVISIBLE)
                target.binding.panelShadow.setVisibility(View.GONE)
            }
            3 -> {
                super.onAnimationEnd(animation)
                target as ChannelShowCallback
                target.activity.handler.postDelayed(target.activity.hideListTask, 5000L)
            }
            4 -> {
                super.onAnimationEnd(animation)
                target as BrowserFragment
                target.binding.menuLayout.setVisibility(View.INVISIBLE)
                target.binding.menuList.selectPosition(-1)
            }
            5 -> {
                super.onAnimationEnd(animation)
                target as SettingShowCallback
                // Removing the pending task first leaves at most one hide queued and restarts the
                // 5-second countdown from this end.
                target.activity.handler.removeCallbacks(target.activity.hideSettingTask)
                target.activity.handler.postDelayed(target.activity.hideSettingTask, 5000L)
            }
            6 -> {
                (target as ImageView).setVisibility(View.GONE)
            }
            7 -> {
                target as WebProgress
                // Cleanup runs only when state is 2 and progress is exactly 100. The bar is then
                // hidden, and its progress and alpha are reset for the next time it shows. State
                // goes back to 0 in every case.
                if (target.currentState == 2 && target.currentProgress == 100.0f) {
                    target.setVisibility(View.GONE)
                    target.currentProgress = 0f
                    target.setAlpha(1f)
                }
                target.currentState = 0
            }
            8 -> {
                // dimView may be null, and then nothing is hidden.
                super.onAnimationEnd(animation)
                (target as SheetCallback).host.dimView?.setVisibility(View.INVISIBLE)
            }
            else -> {
                (target as DslTabLayout)._onAnimateEnd()
            }
        }
    }

}
