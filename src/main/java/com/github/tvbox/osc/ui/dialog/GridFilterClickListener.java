package com.github.tvbox.osc.ui.dialog;

import android.view.View;

/**
 * The filter dialog's buttons: kind 0 resets, kind 1 confirms.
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
        dialog.changed = kind == 1;
        dialog.dismiss();
    }
}
