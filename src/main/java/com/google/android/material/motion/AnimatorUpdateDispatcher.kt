/*
 * Sends value-animator ticks to a view chosen by type. Type 2 passes the whole animator to
 * FloatBackHomeView's x update, and any other type passes the animated Float value to a
 * DslTabLayout.
 */
package com.google.android.material.motion

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import com.angcyo.tablayout.DslTabLayout
import com.qualenor.browser.ui.view.FloatBackHomeView

class AnimatorUpdateDispatcher(val type: Int, val target: ViewGroup) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(p0: ValueAnimator) {
        when(type) {
            2 -> {
                FloatBackHomeView.animateXUpdate(target as FloatBackHomeView, p0)
            }

            else -> {
                (target as DslTabLayout)._onAnimateValue(p0.animatedValue as Float)
            }
        }

    }
}
