/*
 * Menu item click for a popup. Each kind reports a fixed number through the holder's callback,
 * then closes the PopupWindow in popupRef if one is set.
 */
package app.popup

import android.widget.PopupWindow
import kotlin.jvm.internal.Ref
import popup.LengthDecoder

// 菜单项点击: 回调对应序号并关闭弹窗
class PopupItemClickListener(val holder: LengthDecoder, val popupRef: Ref.ObjectRef<*>, val kind: Int) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // Kind 0 reports 1, kind 1 reports 3 and any other kind reports 2, so the number is not
        // simply the kind plus one.
        when (kind) {
            0 -> {
        (holder.callback as (Int) -> Any?).invoke(1)
        (popupRef.element as PopupWindow?)?.dismiss()

                return Unit
            }
            1 -> {
        (holder.callback as (Int) -> Any?).invoke(3)
        (popupRef.element as PopupWindow?)?.dismiss()

                return Unit
            }
            else -> {
        (holder.callback as (Int) -> Any?).invoke(2)
        (popupRef.element as PopupWindow?)?.dismiss()

                return Unit
            }
        }
    }
}
