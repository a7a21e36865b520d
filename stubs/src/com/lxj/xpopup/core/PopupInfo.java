// Stand-in for XPopup's PopupInfo (com.github.li-xiaojun:XPopup, not served by the registry): the
// settings a popup is shown with, as the app sets them on a popup's popupInfo field.
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
    public Boolean isRequestFocus = true;
    public View atView;
    public XPopupCallback popupCallback;
    public int maxWidth;
    public int maxHeight;
    public int offsetX;
    public int offsetY;
    public int navigationBarColor;
    public int statusBarBgColor;
    public boolean isDarkTheme;
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
    public boolean enableDrag = true;
    public boolean isCenterHorizontal;
    public boolean keepScreenOn;
    public boolean isDestroyOnDismiss;
    public boolean enableShowWhenAppBackground;
    public Boolean isClickThrough = false;
    public Boolean isMoveUpToKeyboard = true;
    public Boolean autoOpenSoftInput = false;
    public boolean isThreeDrag;
    public int shadowBgColor;
    /** The content's fill, drawn with borderRadius corners; 0 leaves the content's own background. */
    public int backgroundColor;
    public int borderRadius;
    /** Focuses the content's first EditText on show (with isRequestFocus). */
    public Boolean autoFocusEditText = true;
    /** The library's PopupAnimator; the stand-in shows and dismisses without animation. */
    public Object customAnimator;
    public PointF touchPoint;
    public int popupWidth;
    public boolean hasBlurBg;
    public boolean hasStatusBarShadow;
    public boolean isLightStatusBar;
    public boolean isLightNavigationBar;
}
