package listener

import android.view.View
import android.widget.PopupWindow
import app.adapter.BaseAdapter
import app.adapter.ItemClickCallback
import kotlin.jvm.internal.Ref
import popup.SelectCardPopup

/**
 * A tap on a card of the bottom bar's card picker (kind 1, the only one): closes the picker window,
 * then hands the position and the adapter to the picker's card handler.
 */
class CardItemListener(
    val kind: Int,
    val popupWindow: Ref.ObjectRef<PopupWindow?>,
    val cardPopup: SelectCardPopup,
) : ItemClickCallback {
    override fun onItemClick(adapter: BaseAdapter, view: View, position: Int) {
        // If the window is not made yet (null), the card is still handled.
        popupWindow.element?.dismiss()
        // The picker closes before the card handler runs.
        cardPopup.onCardClick(position, adapter)
    }
}
