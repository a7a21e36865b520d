package callbacks;

import com.github.tvbox.osc.ui.dialog.SearchSubtitleDialog;

import java.io.File;

import app.listeners.QuickAdapter;
import chooser.FileChooserDialog;
import dispatch.DispatchListener;
import playback.ThemeColorCallback;

/**
 * Subtitle callbacks by kind: 13, a local file chosen for the player (target: its subtitle holder);
 * 22, the online search's next page (target: the search dialog).
 */
public class CallbackDispatcher implements FileChooserDialog.OnChosenListener, QuickAdapter.RequestLoadMoreListener {
    public final Object target;
    public final int kind;

    public CallbackDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChoosePath(String path, File file) {
        // Kind 13's target must be a ThemeColorCallback or the cast throws. Only the path string
        // is passed on.
        new DispatchListener(((ThemeColorCallback) target).controller, 0).loadSubtitle(path);
    }

    @Override
    public void onLoadMoreRequested() {
        SearchSubtitleDialog dialog = (SearchSubtitleDialog) target;
        // The page is incremented before the search. A dialog on page 1 therefore asks for page 2.
        dialog.currentPage++;
        dialog.firstLoad = false;
        dialog.viewModel.search(dialog.keyword, dialog.currentPage);
    }
}
