package i2

import com.lxj.xpopup.core.PopupInfo
import android.view.View
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * XPopup's PopupInfo under the short names the app's shrunk code sets (app/popup/PopupClickListener):
 * each one reads and writes the library's field of the same place.
 */
class n_2 : PopupInfo() {
    var a: Boolean? by ::isDismissOnBackPressed
    var b: Boolean? by ::isDismissOnTouchOutside
    var c: Boolean? by ::autoDismiss
    var d: View? by ::atView
    var f: Int by ::maxHeight
    var j: XPopupCallback? by ::popupCallback
    var k: Boolean? by ::hasShadowBg
    var l: Int by ::navigationBarColor
    var m: Int by ::statusBarBgColor
    var o: Boolean? by ::isRequestFocus
    var p: Boolean by ::isDarkTheme
    var q: Boolean by ::hasStatusBar
    var r: Boolean by ::hasNavigationBar
    var s: Boolean by ::enableDrag
    var t: Boolean by ::keepScreenOn
    var u: Boolean by ::isDestroyOnDismiss
    var v: Boolean by ::enableShowWhenAppBackground
    var w: Int by ::offsetY
}
