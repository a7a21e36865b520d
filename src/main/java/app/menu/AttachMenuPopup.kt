package app.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.ChangeModelDialogBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * The mode menu shown under [anchor], shifted by [offsetX]: browser, business or video mode. The
 * picked mode (1, 2 or 3) goes to [callback] after the menu closes.
 */
class AttachMenuPopup(
    context: Context,
    private val anchor: View,
    private val offsetX: Int,
    private val popupCallback: XPopupCallback?,
    private val callback: (Any?) -> Any?
) : PositionPopupView(context) {

    override fun addInnerContent() {
        val binding = ChangeModelDialogBinding.inflate(LayoutInflater.from(context), positionPopupContainer, false)
        positionPopupContainer.addView(binding.root)
        binding.llBrowser.setOnClickListener { select(1) }
        binding.llBusiness.setOnClickListener { select(2) }
        binding.llVideo.setOnClickListener { select(3) }
    }

    private fun select(mode: Int) {
        dismiss()
        callback(mode)
    }

    override fun show(): BasePopupView {
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val info = PopupInfo()
        info.atView = anchor
        info.popupCallback = popupCallback
        info.offsetX = location[0] + offsetX
        info.offsetY = location[1] + anchor.height
        popupInfo = info
        return super.show()
    }
}
