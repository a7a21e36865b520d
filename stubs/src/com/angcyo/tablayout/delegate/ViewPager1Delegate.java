// Stand-in for DslTabLayout's ViewPager binding (com.angcyo.tablayout.delegate.ViewPager1Delegate;
// the library is not served): keeps the pager and the tab layout it binds.
package com.angcyo.tablayout.delegate;

import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;

public class ViewPager1Delegate {
    public final ViewPager viewPager;
    public final DslTabLayout dslTabLayout;

    public ViewPager1Delegate(ViewPager viewPager, DslTabLayout dslTabLayout) {
        this.viewPager = viewPager;
        this.dslTabLayout = dslTabLayout;
    }
}
