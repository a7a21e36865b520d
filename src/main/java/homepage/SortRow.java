/*
 * Adds the loading of one category to VideoRow's list. When its view is created it gives the
 * filter holder the context, the category and a refresh callback, then fetches page 1 on a worker
 * thread and posts the videos to the adapter.
 */
package homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.bean.SourceBean;
import com.google.gson.Gson;

import java.util.List;

import app.listener.ClickDispatcher;
import app.listener2.ParseController;
import source.SourceManager;

/**
 * The video grid of one category: the home source's first page of it, through the filters picked in
 * its filter dialog (filterClick, ClickDispatcher 2 on filterHolder).
 */
public class SortRow extends VideoRow {
    public MovieSort.SortData sortData;
    public final ParseController filterHolder = new ParseController();
    /**
     * Built with the fragment, so HomeFragment's Filter button can call it on the page shown.
     */
    public final View.OnClickListener filterClick = new ClickDispatcher(filterHolder, 2);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        filterHolder.hostContext = requireContext();
        filterHolder.sortData = sortData;
        // The refresh reloads into the view made by this call, with the filters as they stand when
        // it runs.
        filterHolder.filterRefresh = () -> load(view);
        load(view);
        return view;
    }

    private void load(View view) {
        new Thread(() -> {
            try {
                SourceBean home = SourceManager.getInstance().getHomeSource();
                // Gson turns a null filterSelect into the text "null".
                String filters = new Gson().toJson(sortData.filterSelect);
                // The query sends t as the category id, pg as 1 and f as the filter JSON.
                List<Movie.Video> list = VideoAdapter.parse(SourceManager.getInstance().request(home, "t", sortData.id, "pg", "1", "f", filters), home.key);
                // The adapter is only updated on the main thread, by posting to the view.
                view.post(() -> adapter.setNewData(list));
            } catch (Exception e) {
                // Any failure, such as a network error, a bad answer or a null sortData, is only
                // printed, and the rows already shown stay.
                e.printStackTrace();
            }
        }).start();
    }
}
