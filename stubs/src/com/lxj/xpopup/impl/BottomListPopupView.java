// Stand-in for XPopup's BottomListPopupView (a library the registry does not serve): a bottom
// popup; the app only dismisses it.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

public class BottomListPopupView extends BottomPopupView {
    public BottomListPopupView(Context context) {
        super(context);
    }
}
