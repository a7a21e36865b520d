/*
 * Turns detected gestures into browser and tab actions. In mode 0 the target is a
 * GestureFrameLayout whose gestureListener holds a WebViewFragment. There, horizontal flings go
 * forward or back, a downward fling toggles the top bar, and a double tap leaves full screen or
 * toggles the bar. Other modes drive a DslTabLayout: flings for any non-zero mode, and scrolls
 * only for mode 2.
 */
package com.qualenor.browser.utils

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import app.binding.FragmentWebviewBinding
import com.angcyo.tablayout.DslTabLayout
import com.qualenor.browser.ui.WebViewFragment
import app.core.AppState
import holder.BrowserFragmentHolder
import kotlin.math.abs

/**
 * One gesture listener serving two targets chosen by mode: 0 a GestureFrameLayout page, any other
 * value a DslTabLayout. target must match the mode or the casts throw.
 */
class ModeGestureListener(
    private val target: Any,
    private val mode: Int
) : GestureDetector.SimpleOnGestureListener() {
    //滑动
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {

        when (mode) {
            0 -> {
                // Mode 0 needs a start event; deltas are end minus start, so a positive deltaX is
                // a rightward swipe and a positive deltaY a downward one.
                val deltaX = e2.x - e1!!.x
                val deltaY = e2.y - e1.y
                val absDeltaX = abs(deltaX.toDouble())
                val absDeltaY = abs(deltaY.toDouble())
                val layout = target as GestureFrameLayout


                // The swipe must be mostly horizontal and longer than 100 px: deltaX -150 with
                // deltaY 40 goes back, while deltaX 80 does nothing.
                if (absDeltaX > absDeltaY && absDeltaX > 100) {
                    if (deltaX > 0) {
                        val listener = layout.gestureListener
                        if (listener != null) {
                            ((listener as BrowserFragmentHolder).fragment as WebViewFragment).currentWebView()?.apply {
                                if (canGoForward()) {
                                    goForward()
                                }
                            }
                        }
                    } else {
                        val listener = layout.gestureListener
                        if (listener != null) {
                            // the current page may have no WebView
                            ((listener as BrowserFragmentHolder).fragment as WebViewFragment).currentWebView()?.apply {
                                // Loading is stopped even when there is no history to go back to.
                                stopLoading()
                                if (canGoBack()) {
                                    stopLoading()
                                    goBack()
                                }
                            }
                        }
                    }
                }

                // Only a mostly vertical downward swipe acts; upward swipes and equal deltas are
                // ignored.
                if (absDeltaX < absDeltaY && absDeltaY > 100) {
                    if (deltaY > 0) {
                        val listener = layout.gestureListener
                        if (listener != null) {
                            ((listener as BrowserFragmentHolder).fragment as WebViewFragment).toggleTopBar()
                        }
                    }
                }
                // The fling is not reported as consumed, whatever action was taken.
                return super.onFling(e1, e2, velocityX, velocityY)
            }

            else -> {
                val tabLayout = target as DslTabLayout
                // isHorizontal() picks the fling axis: horizontal velocity when true, vertical
                // otherwise; below _minFlingVelocity nothing happens.
                if (tabLayout.isHorizontal()) {
                    if (abs(velocityX) > tabLayout._minFlingVelocity) {
                        tabLayout.onFlingChange(velocityX)
                    }
                } else if (abs(velocityY) > tabLayout._minFlingVelocity) {
                    tabLayout.onFlingChange(velocityY)
                }
                // Tab flings are always reported as consumed, even below the velocity threshold.
                return true
            }

        }
    }

    //长按
    override fun onLongPress(e: MotionEvent) {
        // No mode changes long-press handling.
        when (mode) {
            else -> {
                super.onLongPress(e)
            }
        }

    }
    //双击
    override fun onDoubleTap(e: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                val listener = (target as GestureFrameLayout).gestureListener
                if (listener != null) {
                    val fragment = (listener as BrowserFragmentHolder).fragment as WebViewFragment
                    // Full screen takes priority: the global flag is cleared before the fragment
                    // exits it, and the top bar is left alone.
                    if (AppState.isFullScreen) {
                        AppState.isFullScreen = false
                        fragment.exitFullScreen()
                        return true
                    }
                    val layoutParams = (fragment.binding as FragmentWebviewBinding?)?.webContent?.layoutParams
                    // Only when webContent's top margin is 0 does a double tap toggle the top bar;
                    // otherwise the default result is returned.
                    if ((layoutParams as ViewGroup.MarginLayoutParams).topMargin == 0) {
                        fragment.toggleTopBar()
                        return true
                    }
                }
                return super.onDoubleTap(e)
            }
        }
        return super.onDoubleTap(e)
    }

    //滚动
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // Scroll distance in the tab layout's axis must exceed _touchSlop: with a slop of 8, a
        // distanceX of 3 returns false without calling onScrollChange, and larger moves return its
        // result.
        return when (mode) {
            2 -> {
                val tabLayout = target as DslTabLayout
                return if (tabLayout.isHorizontal()) {
                    (abs(distanceX) > tabLayout._touchSlop && tabLayout.onScrollChange(distanceX))
                } else {
                    when {
                        abs(distanceY) <= tabLayout._touchSlop -> false
                        else -> tabLayout.onScrollChange(distanceY)
                    }
                }
            }
            else -> {
                // Mode 1 flings drive the tab layout, but its scrolls, like mode 0's, use the
                // default.
                super.onScroll(e1, e2, distanceX, distanceY)
            }
        }
    }

}
