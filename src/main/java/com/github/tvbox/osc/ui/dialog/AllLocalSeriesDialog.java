/*
 * Shows the files of the local player's list in a grid so another one can be picked. onCreate
 * reads callback.activity as a LocalPlayActivity and builds one VodSeries per file, in list order,
 * marking the one at playIndex as selected. Taps go to a ListenerDispatcher with code 7, which is
 * given both the dialog and the adapter.
 */
package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.bean.VideoInfo;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.LocalPlayActivity;

import app.listener2.ListenerDispatcher;
import series.SeriesAdapter;

/**
 * All local video files of a folder, shown over the local player (callback.activity), the playing
 * one selected; a tap plays that file (ListenerDispatcher 7).
 */
public class AllLocalSeriesDialog extends BaseDialog {
    /**
     * Static, so every instance shares it; it is read in onCreate, so a change affects only
     * dialogs created afterwards.
     */
    public static int columnCount = 1;
    public Callback callback;

    public AllLocalSeriesDialog(Context context) {
        super(context);
    }

    /**
     * activity must be set, and must be a LocalPlayActivity, before the dialog is shown, since
     * onCreate casts it.
     */
    public static class Callback {
        public Object activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalPlayActivity activity = (LocalPlayActivity) callback.activity;
        FileAdapter adapter = new FileAdapter();
        // One entry per file in the same order, so an adapter position equals the index into
        // videoList.
        for (int i = 0; i < activity.videoList.size(); i++) {
            VideoInfo video = activity.videoList.get(i);
            VodInfo.VodSeries series = new VodInfo.VodSeries();
            series.name = video.getName();
            series.url = video.getPath();
            // Only the entry whose index equals playIndex is selected; if playIndex is outside the
            // list, none is.
            series.selected = i == activity.playIndex;
            adapter.items.add(series);
        }
        adapter.clicks = new ListenerDispatcher(7, this, adapter);
        RecyclerView grid = new RecyclerView(getContext());
        grid.setLayoutManager(new GridLayoutManager(getContext(), columnCount));
        grid.setAdapter(adapter);
        setContentView(grid);
        // Spans the full width, with the height fitting the grid.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** A file's name, the selected one highlighted. */
    static class FileAdapter extends SeriesAdapter {
        ListenerDispatcher clicks;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView cell = new TextView(parent.getContext());
            cell.setPadding(24, 24, 24, 24);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(cell) {
            };
            // The position is read at tap time rather than at creation, because a holder is reused
            // for other positions as the grid scrolls.
            cell.setOnClickListener(v -> clicks.onItemClick(this, v, holder.getBindingAdapterPosition()));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            VodInfo.VodSeries series = (VodInfo.VodSeries) items.get(position);
            TextView cell = (TextView) holder.itemView;
            cell.setText(series.name);
            // The selected file is drawn in blue, every other one in dark grey.
            cell.setTextColor(series.selected ? Color.rgb(0x12, 0x96, 0xDB) : Color.rgb(0x33, 0x33, 0x33));
        }
    }
}
