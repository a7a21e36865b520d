// Stand-in for BaseRecyclerViewAdapterHelper 2.9's OnItemLongClickListener (not served), under the
// name the app calls: a is a long press on a row.
package b0;

import android.view.View;

public interface g {
    void a(i_2 adapter, View view, int position);
}
