package com.github.tvbox.osc.ui.dialog;

import android.content.Context;

/**
 * Picks one of the sources; dismissWith closes it and then runs the action.
 */
public class ChooseSourceDialog extends BaseDialog {
    public ChooseSourceDialog(Context context) {
        super(context);
    }

    public void dismissWith(Runnable action) {
        dismiss();
        if (action != null) action.run();
    }
}
