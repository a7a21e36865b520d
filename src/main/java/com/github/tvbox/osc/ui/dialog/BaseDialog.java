package com.github.tvbox.osc.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the movie module's plain dialogs.
 */
public class BaseDialog extends Dialog {
    /**
     * Uses the default dialog theme; subclasses build their content in onCreate.
     */
    public BaseDialog(Context context) {
        super(context);
    }
}
