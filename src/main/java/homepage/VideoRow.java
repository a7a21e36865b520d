/*
 * Shows a vertical list of videos through a VideoAdapter. The rows come from videos when it was
 * set before the view was made. A tap puts the video's id and source key in a bundle and opens the
 * detail screen through the host activity.
 */
package homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.talreto.movie_sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The home source's recommended videos (the "my0" tab); a tap opens the video's detail.
 */
public class VideoRow extends Fragment {
    /**
     * An untyped list. Every element must be a Movie.Video, or the cast in onCreateView throws a
     * ClassCastException.
     */
    public List<?> videos;
    /**
     * The adapter is made once per fragment, so it outlives the views it is attached to; SortRow
     * fills the same one.
     */
    protected final VideoAdapter adapter = new VideoAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView grid = (RecyclerView) inflater.inflate(R.layout.movie_fragment_grid, container, false);
        grid.setLayoutManager(new LinearLayoutManager(getContext()));
        grid.setAdapter(adapter);
        // The position indexes mData, the rows the adapter holds at the time of the tap.
        adapter.setOnItemClickListener((a, view, position) -> openDetail(adapter.mData.get(position)));
        // A null videos list leaves the adapter with whatever rows it already has.
        if (videos != null) {
            List<Movie.Video> list = new ArrayList<>();
            for (Object video : videos) list.add((Movie.Video) video);
            adapter.setNewData(list);
        }
        return grid;
    }

    /**
     * The host activity must be a BaseActivity, or the cast throws.
     */
    private void openDetail(Movie.Video video) {
        Bundle bundle = new Bundle();
        bundle.putString("id", video.id);
        bundle.putString("sourceKey", video.sourceKey);
        ((BaseActivity) requireActivity()).jumpActivity(DetailActivity.class, bundle);
    }
}
