package app.listeners;

import android.view.View;

/**
 * A view inside a row of a QuickAdapter was clicked.
 */
public interface OnItemChildClickListener {
    /**
     * position is the index of the row that holds view.
     */
    void onItemChildClick(QuickAdapter adapter, View view, int position);
}
