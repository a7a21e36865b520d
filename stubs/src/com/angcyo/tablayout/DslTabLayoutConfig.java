// Stand-in for DslTabLayout's DslTabLayoutConfig (not served): tabLayout is its tab layout;
// onSelectViewChange hears each selection (from view, selected views, reselect, from user).
package com.angcyo.tablayout;

import kotlin.jvm.functions.Function4;

public class DslTabLayoutConfig {
    public final DslTabLayout tabLayout;
    /**
     * This is untyped here, whereas the library's listener takes views and booleans.
     */
    public Function4<Object, Object, Object, Object, Object> onSelectViewChange;

    public DslTabLayoutConfig(DslTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public void setOnSelectViewChange(Function4<Object, Object, Object, Object, Object> listener) {
        onSelectViewChange = listener;
    }
}
