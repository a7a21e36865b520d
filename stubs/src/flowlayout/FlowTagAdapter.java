// Stand-in for the flow layout library's tag adapter (not served), under the name the app calls: it
// holds the tags and makes one view per tag (createView); TagFlowLayout shows them.
package flowlayout;

import android.widget.TextView;

import java.util.List;

public abstract class FlowTagAdapter {
    private final List<?> data;

    public FlowTagAdapter(List<?> data) {
        this.data = data;
    }

    public abstract TextView createView(Object item);

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }
}
