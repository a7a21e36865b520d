package clicks;

import android.view.View;

import com.github.tvbox.osc.ui.dialog.SearchSubtitleDialog;

/**
 * A click by kind: 9, the online subtitle search's submit button searches the typed word.
 */
public class ViewClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SearchSubtitleDialog dialog = (SearchSubtitleDialog) target;
        // Spaces around the typed word are trimmed first. The target must be a
        // SearchSubtitleDialog or the cast throws.
        dialog.search(dialog.input.getText().toString().trim());
    }
}
