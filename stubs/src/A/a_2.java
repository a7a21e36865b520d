// Stand-in for DslTabLayout's ViewPager1Delegate (not served) under the one-letter name the app
// casts to: a is its pager.
package A;

import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;

public class a_2 extends ViewPager1Delegate {
    public final ViewPager a;

    public a_2(ViewPager viewPager, DslTabLayout tabLayout) {
        super(viewPager, tabLayout);
        this.a = viewPager;
    }
}
