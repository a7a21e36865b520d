// Stand-in for BaseRecyclerViewAdapterHelper 2.9's OnItemClickListener (not served), under the name
// the app calls: x is a tap on a row.
package b0;

import android.view.View;

public interface f_2 {
    void x(i_2 adapter, View view, int position);
}
