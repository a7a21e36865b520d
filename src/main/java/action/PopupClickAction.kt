package action

import android.view.View
import android.widget.PopupWindow
import kotlin.jvm.internal.Ref

/**
 * A click that closes the popup window held in [popupWindow] (kind 10: the card picker's close
 * button; no other kind is used).
 */
class PopupClickAction(val popupWindow: Ref.ObjectRef<PopupWindow?>, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Read at click time, so a window stored after this listener was built still closes; a
        // null ref does nothing.
        popupWindow.element?.dismiss()
    }
}
