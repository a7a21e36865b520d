// Stand-in for XPopup's CenterPopupView (a library the registry does not serve): a popup whose
// content sits in the middle of the window, in centerPopupContainer.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        centerPopupContainer = new MaxSizeFrame(this);
        addView(centerPopupContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        super.initPopupContent();
    }

    @Override
    public ViewGroup getPopupContentView() {
        return centerPopupContainer;
    }
}
