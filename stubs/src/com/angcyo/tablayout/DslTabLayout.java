// Stand-in for com.angcyo.tablayout.DslTabLayout (DslTabLayout, not served by Maven Central): a row
// of tab views with an indicator bar under the selected one, scrolled by the app's gesture
// listener, its selection kept in step with a pager through a ViewPagerDelegate and told to
// tabLayoutConfig's onSelectViewChange; only the members the app calls.
package com.angcyo.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class DslTabLayout extends LinearLayout {
    public int _minFlingVelocity;
    public int _touchSlop;
    /** Draws the outline; the app calls tabBorder.draw(canvas). */
    public Border tabBorder = new Border();
    private final Paint indicator = new Paint();
    private int selected;
    private int previous;
    private float fraction = 1f;
    public ViewPagerDelegate _viewPagerDelegate;
    /** The tab config; its onSelectViewChange hears every selection. */
    public final DslTabLayoutConfig tabLayoutConfig = new DslTabLayoutConfig(this);

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        _minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        _touchSlop = configuration.getScaledTouchSlop();
        // The colour is fixed here, whereas the library reads the indicator colour from layout
        // attributes.
        indicator.setColor(0xFF4679FF);
        setWillNotDraw(false);
    }

    /** Horizontal tabs. */
    public boolean isHorizontal() {
        return getOrientation() == HORIZONTAL;
    }

    /** Fling: scrolls a distance that grows with the velocity. */
    public void onFlingChange(float velocity) {
        // This scrolls at once, whereas the library flings with a scroller.
        onScrollChange(-velocity / 10f);
    }

    /** Scrolls the row by the distance within its content; false when it cannot move. */
    public boolean onScrollChange(float distance) {
        boolean horizontal = isHorizontal();
        int content = 0;
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            content = Math.max(content, horizontal ? child.getRight() : child.getBottom());
        }
        int range = Math.max(0, content - (horizontal ? getWidth() : getHeight()));
        int from = horizontal ? getScrollX() : getScrollY();
        int to = Math.max(0, Math.min(range, from + (int) distance));
        if (to == from) return false;
        if (horizontal) scrollTo(to, 0); else scrollTo(0, to);
        return true;
    }

    /** Moves the indicator toward the selected tab: 0 at the previous tab, 1 at the selected one. */
    public void _onAnimateValue(float value) {
        fraction = value;
        invalidate();
    }

    /** Ends the indicator move at the selected tab. */
    public void _onAnimateEnd() {
        previous = selected;
        fraction = 1f;
        invalidate();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> setCurrentItem(indexOfChild(v), true));
        child.setSelected(indexOfChild(child) == selected);
    }

    /** Selects a tab (marking its view selected); a tap also tells the bound pager. */
    public void setCurrentItem(int index, boolean fromUser) {
        if (index < 0 || index >= getChildCount()) return;
        int from = selected;
        previous = selected;
        selected = index;
        for (int k = 0; k < getChildCount(); k++) getChildAt(k).setSelected(k == index);
        // The indicator jumps straight to the tab here, whereas the library animates it between
        // tabs.
        _onAnimateValue(1f);
        if (_viewPagerDelegate != null) _viewPagerDelegate.onSetCurrentItem(from, index, from == index, fromUser);
        if (tabLayoutConfig.onSelectViewChange != null) tabLayoutConfig.onSelectViewChange.invoke(
                from < getChildCount() ? getChildAt(from) : null, java.util.Collections.singletonList(getChildAt(index)), from == index, fromUser);
    }

    public int getCurrentItemIndex() {
        return selected;
    }

    public void setupViewPager(ViewPagerDelegate delegate) {
        _viewPagerDelegate = delegate;
        if (delegate != null) setCurrentItem(delegate.onGetCurrentItem(), false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected >= getChildCount()) return;
        View to = getChildAt(selected), from = previous < getChildCount() ? getChildAt(previous) : to;
        float left = from.getLeft() + (to.getLeft() - from.getLeft()) * fraction;
        float right = from.getRight() + (to.getRight() - from.getRight()) * fraction;
        float h = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, getHeight() - h, right, getHeight(), indicator);
        tabBorder.draw(canvas);
    }

    public class Border {
        private final Paint paint = new Paint();

        public void draw(Canvas canvas) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFFE3E5E3);
            canvas.drawRect(getScrollX(), 0, getScrollX() + getWidth() - 1, getHeight() - 1, paint);
        }
    }
}
