package com.github.tvbox.osc.ui.dialog;

import android.content.DialogInterface;

/**
 * Runs the grid's action when the filter dialog closes after a change.
 */
public class GridFilterDismissListener implements DialogInterface.OnDismissListener {
    private final GridFilterDialog dialog;
    private final Runnable action;

    public GridFilterDismissListener(GridFilterDialog dialog, Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        // Clearing changed before running action means a later dismiss with no new edits does not
        // run it again.
        if (dialog.changed) {
            dialog.changed = false;
            action.run();
        }
    }
}
