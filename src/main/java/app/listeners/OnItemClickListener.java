package app.listeners;

import android.view.View;

/**
 * A row of a QuickAdapter was clicked.
 */
public interface OnItemClickListener {
    /**
     * position is the clicked row's index in the adapter's data.
     */
    void onItemClick(QuickAdapter adapter, View view, int position);
}
