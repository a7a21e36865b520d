package app.tools

import android.view.View
import com.qualenor.browser.utils.BrowserHelper

object ClickGuard {

    /**
     * Records this click on the view and tells whether it came within 600 ms of the view's
     * previous one (a repeated tap); without a view nothing is recorded.
     */
    @JvmStatic
    fun check(view: View?): Boolean {
        if (view == null) return false
        val now = System.currentTimeMillis()
        val repeated = now - BrowserHelper.getLastClickTime(view) <= 600L
        // Recorded even for a repeated tap, so taps kept under 600 ms apart keep returning true.
        BrowserHelper.setLastClickTime(now, view)
        return repeated
    }
}
