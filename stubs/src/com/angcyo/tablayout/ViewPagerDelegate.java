// Stand-in for DslTabLayout's ViewPagerDelegate (DslTabLayout, not served by Maven Central): what a
// pager binding does for the tab layout: says the current page, and turns to the tab the user chose.
package com.angcyo.tablayout;

public interface ViewPagerDelegate {
    int onGetCurrentItem();

    void onSetCurrentItem(int fromIndex, int toIndex, boolean reselect, boolean fromUser);
}
