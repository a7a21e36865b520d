// Stand-in for XPopup's DrawerPopupView (a library the registry does not serve): a popup whose
// content is a drawer along the left edge of the window, in drawerContentContainer.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DrawerPopupView extends BasePopupView {
    protected FrameLayout drawerContentContainer;

    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        // Always on the start edge; the library's drawer can also open from the end.
        drawerContentContainer = new MaxSizeFrame(this);
        addView(drawerContentContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        super.initPopupContent();
    }

    @Override
    public ViewGroup getPopupContentView() {
        return drawerContentContainer;
    }
}
