// A ViewPager that swipes do not move; only the code changes its page.
package com.github.tvbox.osc.ui.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    public NoScrollViewPager(Context context) {
        this(context, null);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never intercepting leaves touches to the pages' own children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Ignoring touches stops swipes; setCurrentItem still changes the page.
        return false;
    }
}
