package app.popup

import android.graphics.PointF
import android.view.View
import com.lxj.xpopup.core.PopupInfo

// PopupClickListener's one-letter names for XPopup's PopupInfo fields, in the order
// BrowserClickListener sets the same fields by name.
var PopupInfo.a: Boolean
    get() = isDismissOnBackPressed
    set(value) { isDismissOnBackPressed = value }
var PopupInfo.b: Boolean
    get() = isDismissOnTouchOutside
    set(value) { isDismissOnTouchOutside = value }
var PopupInfo.c: Boolean
    get() = autoDismiss
    set(value) { autoDismiss = value }
var PopupInfo.d: View?
    get() = atView
    set(value) { atView = value }
var PopupInfo.j: PointF?
    get() = touchPoint
    set(value) { touchPoint = value }
var PopupInfo.k: Boolean
    get() = hasShadowBg
    set(value) { hasShadowBg = value }
var PopupInfo.l: Int
    get() = navigationBarColor
    set(value) { navigationBarColor = value }
var PopupInfo.m: Int
    get() = statusBarBgColor
    set(value) { statusBarBgColor = value }
var PopupInfo.o: Boolean
    get() = isMoveUpToKeyboard
    set(value) { isMoveUpToKeyboard = value }
var PopupInfo.p: Boolean
    get() = hasStatusBarShadow
    set(value) { hasStatusBarShadow = value }
var PopupInfo.q: Boolean
    get() = hasStatusBar
    set(value) { hasStatusBar = value }
var PopupInfo.r: Boolean
    get() = hasNavigationBar
    set(value) { hasNavigationBar = value }
var PopupInfo.s: Boolean
    get() = isDarkTheme
    set(value) { isDarkTheme = value }
var PopupInfo.t: Boolean
    get() = isClickThrough
    set(value) { isClickThrough = value }
var PopupInfo.u: Boolean
    get() = isLightNavigationBar
    set(value) { isLightNavigationBar = value }
var PopupInfo.v: Boolean
    get() = isLightStatusBar
    set(value) { isLightStatusBar = value }
var PopupInfo.w: Int
    get() = shadowBgColor
    set(value) { shadowBgColor = value }
var PopupInfo.f: Int
    get() = maxHeight
    set(value) { maxHeight = value }
