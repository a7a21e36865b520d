/*
 * Builds and shows a dropdown PopupWindow that lists the cached tabs, placed below or above an
 * anchor view. The window is kept in a Ref.ObjectRef shared with ActionCallback 7 and a
 * DismissListener, so both can reach it. The hint view is made visible before the window is shown.
 */
package app.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualenor.browser.ui.TabViewModel
import com.qualenor.browser.utils.BrowserHelper
import app.binding.DialogWebSelectBinding
import app.callback.ActionCallback
import app.core.AppState
import app.home.web.WebSearchAdapter
import kotlin.jvm.internal.Ref

class PopupMenu(
    private val context: Context,
    val mainViewModel: TabViewModel,
    private val anchor: View,
    private val offsetX: Int,
    private val offsetY: Int,
    val hintView: View?,
) {
    // The tab view model under the name ActionCallback 7 reads (it sets viewModel.selectedWeb)
    val viewModel: TabViewModel get() = mainViewModel

    fun show() {
        val popupRef = Ref.ObjectRef<PopupWindow?>()
        val binding = DialogWebSelectBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        val v: View = binding.root
        popupRef.element = v.let {
            // -2 is WRAP_CONTENT for width and height, and true makes the window focusable.
            PopupWindow(it, -2, -2, true)
        }
        val listener = ActionCallback(7, popupRef, this)
        val mAdapter = WebSearchAdapter(mainViewModel, listener).apply {
            // Copies the tab cache so later adds or removes in it don't change the list shown.
            items = ArrayList(AppState.tabCache)
        }
        val layoutManager = LinearLayoutManager(context)
        with(binding.searchWebList) {
            this.layoutManager = layoutManager
            adapter = mAdapter
        }
        hintView?.visibility = View.VISIBLE
        popupRef.element?.setOnDismissListener(
            app.popup.DismissListener(this, 4)
        )
        // Measuring with 0 specs, which is UNSPECIFIED, gives the content's natural height before
        // it is shown, and the placement check needs that height.
        v.measure(0, 0)
        val height = v.measuredHeight // 取实际测量后的高度
        val screenHeight = try {
            context.resources.displayMetrics.heightPixels
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // If the popup would run past the screen bottom, the offset moves it above the anchor. For
        // example, with the anchor at y=1800, a popup 400 high and a 2000px screen, 2200 > 2000,
        // so y = -(anchor height + 400 + offsetY in px).
        val y = if (location[1] + height > screenHeight) {
            -(anchor.height + height + BrowserHelper.dpToPx(offsetY))
        } else {
            BrowserHelper.dpToPx(offsetY)
        }
        popupRef.element?.showAsDropDown(anchor, BrowserHelper.dpToPx(offsetX), y)
    }
}
