package app.popup

import android.view.View
import android.widget.PopupWindow

/**
 * Undoes what a popup showed while open: kind 3 the favourites backdrop, 4 the hint of the
 * engine picker. Kind 2 (the web page's search-engine menu, search.SearchKingPopup, not in the
 * tree) does nothing here.
 */
class DismissListener(val target: Any?, val kind: Int) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        when (kind) {
            // The cast follows the kind: kind 3 needs a CollectPopup target and kind 4 a
            // PopupMenu, or it throws.
            3 -> (target as CollectPopup).popupBg.visibility = View.GONE
            4 -> (target as PopupMenu).hintView?.visibility = View.GONE
            else -> {}
        }
    }
}
