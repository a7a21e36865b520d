/*
 * On each global layout pass while bottomLy is visible, estimates the keyboard height as the root
 * view height minus the bottom of the visible window frame. If that height is above 200 px,
 * bottomLy and searchList are animated upward. Otherwise both are reset to translation 0, and the
 * measured gap is stored in the shared visibleRef. That stored baseline is subtracted on later
 * lifts.
 */
package app.home.ui

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import app.binding.FragmentHomeBinding
import kotlin.jvm.internal.Ref

class KeyboardLayoutListener(
    private val binding: FragmentHomeBinding,
    private val visibleRef: Ref.IntRef,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val a1 = binding
        if (a1.bottomLy.visibility == View.VISIBLE) {
            val keypadHeight = run {
                val r = Rect()
                // 获取当前界面可视部分
                a1.bottomLy.getWindowVisibleDisplayFrame(r)
                // 获取屏幕的高度
                val screenHeight = a1.bottomLy.rootView!!.height
                // 此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                screenHeight - r.bottom
            }

            // Gaps of 200 px or less are treated as no keyboard. Example: keypad 900, bottomLy
            // height 120 and baseline 48 give translationY −732.
            if (keypadHeight > 200) {
                Log.d("TAG", "searchEdit: +++++++++++++++  !!!!!!002 " + a1.searchEdit.text)
                a1.bottomLy.animate().duration = 300
                a1.bottomLy.animate().translationY((-(keypadHeight-a1.bottomLy.height-visibleRef.element)).toFloat())
                a1.searchList.animate().translationY((-(keypadHeight-a1.bottomLy.height-visibleRef.element)).toFloat())

            } else {
                a1.bottomLy.animate().cancel()
                a1.searchList.animate().cancel()
                a1.bottomLy.translationY = 0f
                a1.searchList.translationY = 0f

                // The baseline is recorded only in the no-keyboard case, so system insets seen
                // then are excluded from the lift.
                visibleRef.element = keypadHeight
            }
        }
    }
}
