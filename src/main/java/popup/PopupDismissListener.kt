package popup

import android.view.View
import android.widget.PopupWindow

/**
 * Hides the card picker's mask when its window closes.
 */
class PopupDismissListener(val target: Any?, val kind: Int) : PopupWindow.OnDismissListener {
    /**
     * target must be a SelectCardPopup, or the cast throws.
     */
    override fun onDismiss() {
        (target as SelectCardPopup).maskView.visibility = View.GONE
    }
}
