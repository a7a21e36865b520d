package popup

import com.lxj.xpopup.core.PopupInfo

/** XPopup's PopupInfo under the names BookmarkClickAction sets its fields by. */
class PopupOptions : PopupInfo() {
    var dismissOnBackPressed: Boolean
        get() = isDismissOnBackPressed
        set(value) { isDismissOnBackPressed = value }
    var dismissOnTouchOutside: Boolean
        get() = isDismissOnTouchOutside
        set(value) { isDismissOnTouchOutside = value }
    var popupAnimation: Any?
        get() = customAnimator
        set(value) { customAnimator = value }
    var requestFocus: Boolean
        get() = isRequestFocus
        set(value) { isRequestFocus = value }
    var moveUpToKeyboard: Boolean
        get() = isMoveUpToKeyboard
        set(value) { isMoveUpToKeyboard = value }
    var centerHorizontal: Boolean
        get() = isCenterHorizontal
        set(value) { isCenterHorizontal = value }
    var clickThrough: Boolean
        get() = isClickThrough
        set(value) { isClickThrough = value }
    var destroyOnDismiss: Boolean
        get() = isDestroyOnDismiss
        set(value) { isDestroyOnDismiss = value }
    var blurBackground: Boolean
        get() = hasBlurBg
        set(value) { hasBlurBg = value }
}
