/*
 * Runs a floating button that the user can drag anywhere in its parent frame, tap to open a popup
 * menu, and that glides to the nearer side edge when released. Every touch passes through
 * dispatchTouchEvent before the children see it. A down on the button records its time and starts
 * a drag, moves reposition the button, and the up or cancel decides between tap and drag and then
 * animates the snap. The press time and the dragging flag carry state between these phases.
 * Separately, a debounced click on the button posts a string event to the default EventBus.
 */
package com.qualenor.browser.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.binding.LayoutFloatBackHomeBinding
import app.ui.bridge.DispatchLambda
import com.qualenor.browser.R
import com.qualenor.browser.utils.ViewUtils
import org.greenrobot.eventbus.EventBus
import popup.LengthDecoder

class FloatBackHomeView : FrameLayout {

    /**
     * Inflation is lazy, but every constructor calls init(), which reads mBinding, so the layout
     * is attached to this view as soon as it is built.
     */
    private val mBindingLazy = lazy { LayoutFloatBackHomeBinding.inflate(LayoutInflater.from(context), this) }
    private val mBinding: LayoutFloatBackHomeBinding
        get() = mBindingLazy.value

    /**
     * Raw screen position of the last down, used to measure how far later moves have travelled.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * Time of the last down that hit the button; the up counts as a tap only while less than 500
     * ms separate it from this value.
     */
    private var lastTouchDownTime: Long = 0
    /**
     * Set only by a down on the button, so moves that start elsewhere leave the button where it
     * is.
     */
    private var dragging = false

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        ViewUtils.setSingleClick(View.OnClickListener {
            EventBus.getDefault().post("icon_switch_btn")
        }, mBinding.button)
    }

    /**
     * Whether the touch point lies within the button's bounds.
     */
    private fun isPointInButton(event: MotionEvent): Boolean {
        val buttonWidth = mBinding.button.width
        val buttonHeight = mBinding.button.height
        val x = mBinding.button.x
        val y = mBinding.button.y

        val touchX = event.rawX
        val touchY = event.rawY

        return touchX > x && touchX < x + buttonWidth && touchY > y && touchY < y + buttonHeight
    }

    /**
     * Always forwards the event to super afterwards, so the button's own click listener still
     * receives the touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = ev.rawX
                downRawY = ev.rawY
                if (isPointInButton(ev)) {
                    lastTouchDownTime = System.currentTimeMillis()
                    dragging = true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                val currentTime = System.currentTimeMillis()
                // Example: a down at 1000 ms and an up at 1300 ms inside the button give 300 <
                // 500, so the popup opens; a press that became a drag fails this test.
                if (currentTime - lastTouchDownTime < 500 && isPointInButton(ev)) {
                    // A short press on the button opens the popup menu
                    mBinding.root.setBackgroundColor(context.getColor(R.color.browser_b4_bg))
                    // The tint set above is cleared by the dismiss callback given here; item 1
                    // hides the whole floating view.
                    LengthDecoder(context, mBinding.button, 0, {
                        mBinding.root.setBackgroundColor(Color.TRANSPARENT)
                    }) { item ->
                        when (item) {
                            1 -> {
                                visibility = GONE
                            }
                            // The mode rows: stored and applied, then back to the browser (game mode stays)
                            else -> DispatchLambda(this, 16).invoke(item)

                        }
                    }.showPopup()
                }
                // Snap the button to the nearest horizontal edge
                val screenMiddle = width / 2
                // Example: a width of 1080 gives a middle of 540; a button at x 600 with width 120
                // animates to 960, one at x 300 animates to 0.
                val targetX = if (mBinding.button.x > screenMiddle) {
                    width - mBinding.button.width
                } else {
                    0
                }

                // The snap runs on every up or cancel, not only after a drag.
                ValueAnimator.ofFloat(mBinding.button.x, targetX.toFloat()).apply {
                    duration = 300
                    addUpdateListener { animation ->
                        val animatedValue = animation.animatedValue
                        if (animatedValue is Float) {
                            mBinding.button.x = animatedValue
                        }
                    }
                    start()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    // Keep the button centered under the finger
                    val touchX = ev.rawX - mBinding.button.width / 2
                    val touchY = ev.rawY - mBinding.button.height / 2

                    val moveX = touchX
                    val moveY = touchY

                    mBinding.button.x = moveX
                    mBinding.button.y = moveY

                    // Moving past the threshold turns the gesture into a drag instead of a click
                    if (Math.abs(ev.rawX - downRawX) > 50 || Math.abs(ev.rawY - downRawY) > 50) {
                        // Each move beyond 50 px pushes the press time back another 600 ms, so at
                        // the up at least 600 ms appear to have passed and no popup opens.
                        lastTouchDownTime -= 600
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    companion object {
        const val INITIAL_FLAG = 0

        /** One frame of the snap animation: moves the button to the animated x (AnimatorUpdateDispatcher's type 2). */
        @JvmStatic
        fun animateXUpdate(view: FloatBackHomeView, animation: ValueAnimator) {
            // Values that are not Float leave the button where it is.
            val animatedValue = animation.animatedValue
            if (animatedValue is Float) {
                view.mBinding.button.x = animatedValue
            }
        }
    }
}
