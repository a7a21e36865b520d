package app.listener2;

import android.content.DialogInterface;

/**
 * A dialog's dismiss listener, picked by kind (kind 2: the search sources dialog).
 */
public class DismissAction implements DialogInterface.OnDismissListener {
    public final int kind;

    public DismissAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
