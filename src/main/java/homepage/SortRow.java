package homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.bean.SourceBean;

import java.util.List;

import source.SourceManager;

/**
 * The video grid of one category: the home source's first page of it.
 */
public class SortRow extends VideoRow {
    public MovieSort.SortData sortData;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        new Thread(() -> {
            try {
                SourceBean home = SourceManager.getInstance().getHomeSource();
                List<Movie.Video> list = VideoAdapter.parse(SourceManager.getInstance().request(home, "t", sortData.id, "pg", "1"), home.key);
                view.post(() -> adapter.h(list));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
        return view;
    }
}
