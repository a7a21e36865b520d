/*
 * A gesture listener that only logs each scroll's starting and current motion events and
 * distances, then returns the default result.
 */
package com.qualenor.browser.ui

import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent

class ScrollLogListener : GestureDetector.SimpleOnGestureListener() {
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        Log.e("aaaa", "aaaa GestureDetector e1:${e1} \n e2:${e2} \n distanceX:${distanceX} distanceY:${distanceY}")
        return super.onScroll(e1, e2, distanceX, distanceY)
    }
}
