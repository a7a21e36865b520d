// Stand-in for DslTabLayout's DslTabLayoutConfig (not served), under the name the app calls: e is
// its tab layout; onSelectViewChange hears each selection (from view, selected views, reselect,
// from user).
package z;

import com.angcyo.tablayout.DslTabLayout;

import kotlin.jvm.functions.Function4;

public class t_2 {
    public final DslTabLayout e;
    public Function4<Object, Object, Object, Object, Object> onSelectViewChange;

    public t_2(DslTabLayout tabLayout) {
        this.e = tabLayout;
    }

    public void setOnSelectViewChange(Function4<Object, Object, Object, Object, Object> listener) {
        onSelectViewChange = listener;
    }
}
