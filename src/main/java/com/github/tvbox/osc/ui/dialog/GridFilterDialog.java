package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.tvbox.osc.bean.MovieSort;

/**
 * The filters of a movie category: one row a filter, a tap on a value picks it (a second tap drops
 * it); changed marks a pick not yet applied.
 */
public class GridFilterDialog extends BaseDialog {
    public boolean changed;
    /**
     * Must be set before setData, because showFilters empties and refills it.
     */
    public LinearLayout filterRoot;
    public MovieSort.SortData sortData;

    public GridFilterDialog(Context context) {
        super(context);
    }

    public void setData(MovieSort.SortData sortData) {
        this.sortData = sortData;
        showFilters();
    }

    /** Draws the filters, the picked values marked. */
    public void showFilters() {
        filterRoot.removeAllViews();
        for (MovieSort.SortFilter filter : sortData.filters) {
            LinearLayout row = new LinearLayout(getContext());
            TextView name = new TextView(getContext());
            name.setText(filter.name);
            name.setPadding(0, 12, 24, 12);
            row.addView(name);
            for (String value : filter.values) {
                TextView item = new TextView(getContext());
                // Each filter key holds at most one pick; a value is marked when it equals that
                // pick.
                boolean picked = value.equals(sortData.filterSelect.get(filter.key));
                item.setText(value);
                item.setPadding(16, 12, 16, 12);
                item.setTextColor(picked ? Color.WHITE : Color.DKGRAY);
                item.setBackgroundColor(picked ? 0xFF1E88E5 : Color.TRANSPARENT);
                item.setOnClickListener(v -> {
                    // picked is fixed when the row is drawn. The redraw below rebuilds every item,
                    // so it never goes stale.
                    if (picked) sortData.filterSelect.remove(filter.key);
                    else sortData.filterSelect.put(filter.key, value);
                    // Set on every tap, including a drop, so closing the dialog applies the new
                    // state.
                    changed = true;
                    showFilters();
                });
                row.addView(item);
            }
            filterRoot.addView(row);
        }
    }
}
