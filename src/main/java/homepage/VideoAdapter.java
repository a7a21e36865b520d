package homepage;

import android.view.View;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.github.tvbox.osc.bean.Movie;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talreto.movie_sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of videos (name and note), as the home pages and the search list them.
 */
public class VideoAdapter extends BaseQuickAdapter<Movie.Video> {
    public VideoAdapter() {
        super(R.layout.movie_item_video);
    }

    @Override
    protected void convert(View row, Movie.Video item) {
        ((TextView) row.findViewById(R.id.tvName)).setText(item.name);
        ((TextView) row.findViewById(R.id.tvNote)).setText(item.note);
    }

    /** Shows data instead of the rows shown. */
    public void setData(List<Movie.Video> data) {
        setNewData(data);
    }

    /** The videos of a source's answer ("list"), each marked with the source it came from. */
    public static List<Movie.Video> parse(JsonObject json, String sourceKey) {
        List<Movie.Video> list = json.has("list")
                ? new Gson().fromJson(json.get("list"), new TypeToken<List<Movie.Video>>() {}.getType()) : null;
        if (list == null) list = new ArrayList<>();
        for (Movie.Video video : list) video.sourceKey = sourceKey;
        return list;
    }
}
