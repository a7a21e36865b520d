package app.listener2;

import android.app.Dialog;
import android.content.DialogInterface;

import com.github.tvbox.osc.ui.activity.SearchActivity;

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
        // Kind 2: the sources picked, the search screen searches its word again in them.
        if (kind == 2 && ((Dialog) dialog).getOwnerActivity() instanceof SearchActivity) {
            ((SearchActivity) ((Dialog) dialog).getOwnerActivity()).search();
        }
    }
}
