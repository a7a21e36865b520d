package com.github.tvbox.osc.ui.dialog;

import android.content.Context;

import kotlin.jvm.functions.Function2;

/**
 * Picks one of the sources; dismissWith closes it and then runs the action.
 */
public class ChooseSourceDialog extends BaseDialog {
    public ChooseSourceDialog(Context context) {
        super(context);
    }

    public void dismissWith(Function2<Object, Object, ?> action) {
        dismiss();
        if (action != null) action.invoke(this, null);
    }
}
