/*
 * Observes pages of subtitle search results and merges each one into a SearchSubtitleDialog: it
 * hides the loading bar, extends the result list and decides whether more pages can load.
 */
package playback;

import android.view.View;

import androidx.lifecycle.Observer;

import com.github.tvbox.osc.ui.dialog.SearchSubtitleDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Hears a result by kind: 2, a page of the online subtitle search, shown (the first page) or added.
 */
public class ObserverDispatcher implements Observer<Object> {
    public final Object target;
    public final int kind;

    public ObserverDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        SearchSubtitleDialog dialog = (SearchSubtitleDialog) target;
        List<Object> page = (List<Object>) value;
        dialog.loadingBar.setVisibility(View.GONE);
        // On a first load the earlier results are dropped; otherwise the page is added after them.
        if (dialog.firstLoad) dialog.results = new ArrayList<>();
        dialog.results.addAll(page);
        // The adapter gets a copy, so it does not share the dialog's list.
        dialog.adapter.setNewData(new ArrayList<>(dialog.results));
        // More pages are offered only while this page had entries and pages remain. For example,
        // currentPage 3 of maxPage 3 turns loading off.
        dialog.adapter.nextLoadEnable = !page.isEmpty() && dialog.currentPage < dialog.maxPage;
    }
}
