// Stand-in for XPopup's PositionPopupView (a library the registry does not serve): a popup whose
// content sits at popupInfo's offsetX/offsetY (centred horizontally when isCenterHorizontal), and
// which a swipe in getDragOrientation()'s direction dismisses.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.DragOrientation;

/**
 * Unlike the library, whose content moves with the finger while dragged, nothing moves here. An
 * intercepted move that passes four touch slops in getDragOrientation()'s direction dismisses the
 * popup outright.
 */
public class PositionPopupView extends BasePopupView {
    protected FrameLayout positionPopupContainer;
    private float downX, downY;

    public PositionPopupView(Context context) {
        super(context);
    }

    protected DragOrientation getDragOrientation() {
        return DragOrientation.DragToLeft;
    }

    @Override
    protected void initPopupContent() {
        positionPopupContainer = new MaxSizeFrame(this);
        addView(positionPopupContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        super.initPopupContent();
    }

    @Override
    protected void onShow() {
        LayoutParams params = (LayoutParams) positionPopupContainer.getLayoutParams();
        params.gravity = Gravity.TOP | (popupInfo.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        params.leftMargin = popupInfo.offsetX;
        params.topMargin = popupInfo.offsetY;
        positionPopupContainer.setLayoutParams(params);
    }

    @Override
    public ViewGroup getPopupContentView() {
        return positionPopupContainer;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && popupInfo.enableDrag) {
            float dx = event.getX() - downX, dy = event.getY() - downY;
            float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 4;
            boolean dragged;
            switch (getDragOrientation()) {
                case DragToRight: dragged = dx > slop; break;
                case DragToUp: dragged = dy < -slop; break;
                case DragToBottom: dragged = dy > slop; break;
                default: dragged = dx < -slop;
            }
            if (dragged) {
                dismiss();
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
