/*
 * Gives XPopup's PopupInfo fields the names the popup setup code uses: each property below reads
 * and writes one PopupInfo field directly, with no check or conversion, so setting one has the
 * same effect as setting the field itself.
 */
package com.qualenor.browser.ui

import com.lxj.xpopup.core.PopupInfo

// The page popups' (BrowserClickListener, PageMenuActionHandler) names for XPopup's PopupInfo fields.
var PopupInfo.dismissOnBackPressed: Boolean
    get() = isDismissOnBackPressed
    set(value) { isDismissOnBackPressed = value }

var PopupInfo.dismissOnTouchOutside: Boolean
    get() = isDismissOnTouchOutside
    set(value) { isDismissOnTouchOutside = value }

/**
 * Maps onto statusBarBgColor, whose name differs beyond the is prefix.
 */
var PopupInfo.statusBarColor: Int
    get() = statusBarBgColor
    set(value) { statusBarBgColor = value }

var PopupInfo.moveUpToKeyboard: Boolean
    get() = isMoveUpToKeyboard
    set(value) { isMoveUpToKeyboard = value }

var PopupInfo.darkTheme: Boolean
    get() = isDarkTheme
    set(value) { isDarkTheme = value }

var PopupInfo.clickThrough: Boolean
    get() = isClickThrough
    set(value) { isClickThrough = value }

var PopupInfo.lightNavigationBar: Boolean
    get() = isLightNavigationBar
    set(value) { isLightNavigationBar = value }

var PopupInfo.lightStatusBar: Boolean
    get() = isLightStatusBar
    set(value) { isLightStatusBar = value }

// BookmarkClickAction's further names for the same fields.
var PopupInfo.popupAnimation: Any?
    get() = customAnimator
    set(value) { customAnimator = value }

var PopupInfo.requestFocus: Boolean
    get() = isRequestFocus
    set(value) { isRequestFocus = value }

var PopupInfo.centerHorizontal: Boolean
    get() = isCenterHorizontal
    set(value) { isCenterHorizontal = value }

/**
 * Writes straight through to isDestroyOnDismiss, so a later read returns the same value.
 */
var PopupInfo.destroyOnDismiss: Boolean
    get() = isDestroyOnDismiss
    set(value) { isDestroyOnDismiss = value }

/**
 * Maps onto hasBlurBg; like popupAnimation with customAnimator, the field's name does not follow
 * the is pattern.
 */
var PopupInfo.blurBackground: Boolean
    get() = hasBlurBg
    set(value) { hasBlurBg = value }
