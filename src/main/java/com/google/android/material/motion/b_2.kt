package com.google.android.material.motion

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import com.angcyo.tablayout.DslTabLayout
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.navigation.DrawerLayoutUtils
import com.qualenor.browser.ui.view.FloatBackHomeView

/**
 * Shares one update listener across four views; type picks the handler and the cast, so a wrong
 * target type throws ClassCastException on the first frame.
 */
class b_2(val type: Int, val target: ViewGroup) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(p0: ValueAnimator) {
        when(type) {
            0 -> {
                MaterialMainContainerBackHelper.a(target as ClippableRoundedCornerLayout, p0)
            }

            1 -> {
                DrawerLayoutUtils.a(target as DrawerLayout, p0)
            }

            2 -> {
                FloatBackHomeView.animateXUpdate(target as FloatBackHomeView, p0)
            }

            else -> {
                (target as DslTabLayout).b(p0.animatedValue as Float)
            }
        }

    }
}
