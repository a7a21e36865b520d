/*
 * Handles the show and hide rows of SubtitleSettingsDialog. Either action dismisses the dialog,
 * then action 0 calls onToggle(true) on playerHolder2 and every other action calls
 * onToggle(false).
 */
package com.github.tvbox.osc.ui.dialog;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int action;
    public final SubtitleSettingsDialog dialog;

    /**
     * Only 0 is special; the settings dialog passes 0 for the show row and 1 for the hide row.
     */
    public DialogDismissClickListener(SubtitleSettingsDialog subtitleSettingsDialog, int n2) {
        this.action = n2;
        this.dialog = subtitleSettingsDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                SubtitleSettingsDialog dialog = this.dialog;
                dialog.dismiss();
                dialog.playerHolder2.onToggle(true);
                return;
            }
            default: {
                SubtitleSettingsDialog dialog = this.dialog;
                dialog.dismiss();
                dialog.playerHolder2.onToggle(false);
                return;
            }
        }
    }
}
