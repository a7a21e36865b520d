/*
 * A FrameLayout that feeds every touch to a GestureDetector driven by a mode-0
 * ModeGestureListener, which reads gestureListener to act on the page.
 */
package com.qualenor.browser.utils

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout

class GestureFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var gestureListener: OnGestureListener? = null
    private val gestureDetector: GestureDetector = GestureDetector(context, ModeGestureListener(this, 0))
    fun setOnGestureListener(listener: OnGestureListener) {
        gestureListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        Log.e("aaaa", "aaaa gest dispatchTouchEvent")
        ev?.apply {
            // The detector only observes: its result is ignored and the event still goes to super,
            // so children receive every touch.
            gestureDetector.onTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

}
