/*
 * Shows collected videos in the movie_item_video rows that the history list also uses.
 */
package adapter;

import android.view.View;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.github.tvbox.osc.cache.VodCollect;
import com.talreto.movie_sdk.R;

/**
 * Rows of the collected videos: the video's name.
 */
public class CollectAdapter extends BaseQuickAdapter<VodCollect> {
    public CollectAdapter() {
        super(R.layout.movie_item_video);
    }

    /**
     * tvNote is cleared on each bind, so a reused row never keeps a note from an earlier item.
     */
    @Override
    protected void convert(View row, VodCollect item) {
        ((TextView) row.findViewById(R.id.tvName)).setText(item.name);
        ((TextView) row.findViewById(R.id.tvNote)).setText("");
    }
}
