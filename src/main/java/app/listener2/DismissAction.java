package app.listener2;

import android.app.Dialog;
import android.content.DialogInterface;

import com.github.tvbox.osc.ui.activity.FastSearchActivity;
import com.github.tvbox.osc.ui.activity.SearchActivity;

/**
 * A dialog's dismiss listener, picked by kind (kind 1: the quick search's sources dialog, kind 2:
 * the search sources dialog).
 */
public class DismissAction implements DialogInterface.OnDismissListener {
    /**
     * Kinds other than 1 and 2 do nothing on dismiss.
     */
    public final int kind;

    public DismissAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Kind 1: the words in the quick search's box are searched again on the sources now checked.
        if (kind == 1 && ((Dialog) dialog).getOwnerActivity() instanceof FastSearchActivity) {
            // getOwnerActivity is set only for a dialog tied to an activity. Without one the
            // instanceof checks fail and nothing is searched.
            FastSearchActivity activity = (FastSearchActivity) ((Dialog) dialog).getOwnerActivity();
            activity.search(activity.binding.etSearch.getText().toString());
        }
        // Kind 2: the sources picked, the search screen searches its word again in them.
        if (kind == 2 && ((Dialog) dialog).getOwnerActivity() instanceof SearchActivity) {
            ((SearchActivity) ((Dialog) dialog).getOwnerActivity()).search();
        }
    }
}
