package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.DetailActivity;

import app.listener.ClickDispatcher;

/**
 * All episodes of a video, shown at the right of the player; seriesView is their list, a tap plays
 * the one tapped, and the header's ⟳ (ClickDispatcher 23) shows the list again as it plays now.
 */
public class AllVodSeriesRightDialog extends BaseDialog {
    public SeriesView seriesView;

    public AllVodSeriesRightDialog(Context context) {
        super(context);
    }

    /** The episodes of activity's video. */
    public AllVodSeriesRightDialog(DetailActivity activity) {
        super(activity);
        // Built in the constructor so it exists before onCreate adds it and before the ⟳ header
        // can refresh it.
        seriesView = new SeriesView(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView refresh = new TextView(getContext());
        refresh.setText("Episodes ⟳");
        refresh.setPadding(24, 24, 24, 24);
        refresh.setOnClickListener(new ClickDispatcher(this, 23));
        root.addView(refresh);
        root.addView(seriesView);
        setContentView(root);
        getWindow().setGravity(Gravity.END);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Fills the list each time the dialog is created, so it reflects the episode playing at
        // that moment.
        seriesView.refresh();
    }

    /** The episodes of the activity's play flag, the one playing marked. */
    public static class SeriesView extends RecyclerView {
        private final DetailActivity activity;
        private final AllVodSeriesBottomDialog.Rows rows = new AllVodSeriesBottomDialog.Rows();

        public SeriesView(DetailActivity activity) {
            super(activity);
            this.activity = activity;
            setLayoutManager(new LinearLayoutManager(activity));
            // The list is read again after the tap so the mark moves to the newly chosen episode.
            rows.clicks = (adapter, view, position) -> {
                activity.selectSeries(position, false);
                refresh();
            };
            setAdapter(rows);
        }

        /** Reads the episodes again and scrolls to the one playing. */
        public void refresh() {
            VodInfo vodInfo = activity.controller.vodInfo;
            // Clears and refills from the current play flag, so a changed flag or play index shows
            // up without a new dialog.
            rows.items.clear();
            rows.items.addAll(vodInfo.seriesMap.get(vodInfo.playFlag));
            rows.notifyDataSetChanged();
            // Brings the episode at the controller's playIndex into view.
            scrollToPosition(vodInfo.playIndex);
        }
    }
}
