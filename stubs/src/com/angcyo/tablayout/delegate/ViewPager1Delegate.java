// Stand-in for DslTabLayout's ViewPager1Delegate (DslTabLayout, not served by Maven Central): binds
// a ViewPager to a DslTabLayout both ways: a page change selects its tab, a tapped tab turns the
// pager to its page.
package com.angcyo.tablayout.delegate;

import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.ViewPagerDelegate;

public class ViewPager1Delegate extends ViewPager.SimpleOnPageChangeListener implements ViewPagerDelegate {
    private final ViewPager viewPager;
    private final DslTabLayout dslTabLayout;

    public ViewPager1Delegate(ViewPager viewPager, DslTabLayout dslTabLayout) {
        this.viewPager = viewPager;
        this.dslTabLayout = dslTabLayout;
        viewPager.addOnPageChangeListener(this);
        if (dslTabLayout != null) dslTabLayout.setupViewPager(this);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public int onGetCurrentItem() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void onSetCurrentItem(int fromIndex, int toIndex, boolean reselect, boolean fromUser) {
        if (fromUser && !reselect) viewPager.setCurrentItem(toIndex, Math.abs(toIndex - fromIndex) <= 1);
    }

    /**
     * Only selection is forwarded here, whereas the library also passes page scroll to the
     * indicator.
     */
    @Override
    public void onPageSelected(int position) {
        if (dslTabLayout != null) dslTabLayout.setCurrentItem(position, false);
    }
}
