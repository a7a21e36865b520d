/*
 * Each property passes its get and set straight to one PopupInfo dismissal flag and keeps no state
 * of its own.
 */
package app.settings

import com.lxj.xpopup.core.PopupInfo

// The settings popups' names for XPopup's PopupInfo fields
var PopupInfo.destroyOnDismiss: Boolean
    get() = isDestroyOnDismiss
    set(value) { isDestroyOnDismiss = value }

var PopupInfo.closeOnBack: Boolean
    get() = isDismissOnBackPressed
    set(value) { isDismissOnBackPressed = value }

var PopupInfo.closeOnOutsideTouch: Boolean
    get() = isDismissOnTouchOutside
    set(value) { isDismissOnTouchOutside = value }
