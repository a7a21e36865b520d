package com.github.tvbox.osc.ui.dialog;

import android.view.View;

/**
 * The filter dialog's buttons: kind 0 resets (drops every pick), kind 1 confirms (closes the dialog,
 * which applies the picks).
 */
public class GridFilterClickListener implements View.OnClickListener {
    private final GridFilterDialog dialog;
    private final int kind;

    public GridFilterClickListener(GridFilterDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // A change is marked only if there were picks, so resetting an empty selection applies
            // nothing.
            if (!dialog.sortData.filterSelect.isEmpty()) dialog.changed = true;
            dialog.sortData.filterSelect.clear();
            dialog.showFilters();
        } else {
            // Any kind other than 0 confirms.
            dialog.dismiss();
        }
    }
}
