package adapter;

import android.view.View;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.github.tvbox.osc.bean.VodInfo;
import com.talreto.movie_sdk.R;

/**
 * Rows of the watch history: the video's name and the episode last played.
 */
public class HistoryAdapter extends BaseQuickAdapter<VodInfo> {
    public HistoryAdapter() {
        super(R.layout.movie_item_video);
    }

    /**
     * Both lines are set on every bind. playNote is the episode name that
     * DetailActivity.selectSeries stores before it saves the record.
     */
    @Override
    protected void convert(View row, VodInfo item) {
        ((TextView) row.findViewById(R.id.tvName)).setText(item.name);
        ((TextView) row.findViewById(R.id.tvNote)).setText(item.playNote);
    }
}
