package com.github.tvbox.osc.ui.dialog;

import android.content.Context;

import selection.OnSelectListener;

/**
 * Picks one of the sources; dismissWith closes it and then runs the action (SourcePickedAction
 * hands the picked position to callback).
 */
public class ChooseSourceDialog extends BaseDialog {
    public OnSelectListener callback;

    public ChooseSourceDialog(Context context) {
        super(context);
    }

    public void dismissWith(Runnable action) {
        dismiss();
        if (action != null) action.run();
    }
}
