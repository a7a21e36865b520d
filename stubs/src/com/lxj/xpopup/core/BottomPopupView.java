// Stand-in for XPopup's BottomPopupView (a library the registry does not serve): a popup whose
// content spans the bottom of the window, in bottomPopupContainer.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
    }

    /**
     * enableDrag is not read; the library's bottom popup can be dragged down to dismiss.
     */
    @Override
    protected void initPopupContent() {
        bottomPopupContainer = new MaxSizeFrame(this);
        addView(bottomPopupContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        super.initPopupContent();
    }

    @Override
    public ViewGroup getPopupContentView() {
        return bottomPopupContainer;
    }
}
