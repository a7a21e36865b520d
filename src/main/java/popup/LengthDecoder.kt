package popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import app.binding.PopupMenuBinding
import app.popup.PopupItemClickListener
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.utils.ViewClickListener
import com.qualenor.browser.utils.ViewUtils
import kotlin.jvm.internal.Ref

/**
 * Anchored popup menu: switch to game mode, switch to web mode, close; the chosen row's mode goes
 * to the selection callback.
 */
class LengthDecoder {
    @JvmField val host: Any?
    @JvmField val anchor: Any?
    @JvmField val items: Any?
    @JvmField val target: Any?
    @JvmField var count: Int

    /**
     * Popup role: count is reused as the horizontal offset in dp, items as the dismiss callback
     * and target as the selection callback.
     */
    constructor(context: Context?, anchor: View, position: Int, dismiss: (() -> Unit)?, selected: ((Int) -> Unit)?) {
        this.host = context
        this.anchor = anchor
        this.count = position
        this.items = dismiss
        this.target = selected
    }

    /** The selection callback, as the rows' listeners (PopupItemClickListener) read it. */
    val callback: Any?
        get() = target

    fun showPopup() {
        val context = host as Context? ?: return
        val binding = PopupMenuBinding.inflate(LayoutInflater.from(context), null, false)
        val popupWindow = PopupWindow(binding.rootView, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Dismissing through any path, including a menu click, runs the dismiss callback once.
        val dismissCallback = { _: Unit -> (items as (() -> Unit)?)?.invoke() }
        popupWindow.setOnDismissListener { dismissCallback.invoke(Unit) }
        val offsetX = BrowserHelper.dpToPx(count)
        val offsetY = BrowserHelper.dpToPx(10)
        popupWindow.showAsDropDown(anchor as View, offsetX, offsetY)

        // Each row hands its mode to the selection callback (PopupItemClickListener: close 1, game 3,
        // web 2) and then closes the popup.
        val popupRef = Ref.ObjectRef<PopupWindow>()
        popupRef.element = popupWindow
        ViewUtils.setOnClick(ViewClickListener(PopupItemClickListener(this, popupRef, 0), binding.collectLy, 1), binding.collectLy)
        ViewUtils.setOnClick(ViewClickListener(PopupItemClickListener(this, popupRef, 1), binding.homeBrowser, 1), binding.homeBrowser)
        ViewUtils.setOnClick(ViewClickListener(PopupItemClickListener(this, popupRef, 2), binding.bottomLy, 1), binding.bottomLy)
    }
}
