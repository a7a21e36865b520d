/*
 * Lists a video's episodes in a grid docked to the bottom of the screen. The DetailActivity
 * constructor copies the episode list of vodInfo's current playFlag into seriesList. onCreate
 * loads that list into Rows, sends taps to a ListenerDispatcher with code 0, and posts
 * DispatchTask 17 to scroll the grid. Rows is public and also backs the episode list of the
 * right-hand dialog.
 */
package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.DetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.callback.DispatchTask;
import app.listener2.ListenerDispatcher;
import app.listeners.OnItemClickListener;
import series.SeriesAdapter;

/**
 * All episodes of a video, shown at the bottom of the detail page, columnCount a row: it scrolls to
 * the one playing (DispatchTask 17), and a tap plays the one tapped (ListenerDispatcher →
 * DetailActivity.selectSeries).
 */
public class AllVodSeriesBottomDialog extends BaseDialog {
    /**
     * Static and shared by every instance; it is read in onCreate, so a change affects only grids
     * created afterwards.
     */
    public static int columnCount = 4;
    /**
     * Holds references to the same episode objects as vodInfo, so their selected flags are theirs;
     * the list itself is fixed when the dialog is created.
     */
    public List<Object> seriesList = new ArrayList<>();
    public Callback callback;

    public AllVodSeriesBottomDialog(Context context) {
        super(context);
    }

    /** The episodes of the play flag of activity's video. */
    public AllVodSeriesBottomDialog(DetailActivity activity) {
        super(activity);
        VodInfo vodInfo = activity.controller.vodInfo;
        // seriesMap must hold an entry for playFlag, since addAll of a missing (null) list throws.
        seriesList.addAll(vodInfo.seriesMap.get(vodInfo.playFlag));
        callback = new Callback();
        callback.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView grid = new RecyclerView(getContext());
        grid.setLayoutManager(new GridLayoutManager(getContext(), columnCount));
        Rows rows = new Rows();
        rows.items.addAll(seriesList);
        // The dispatcher gets the dialog and the rows, so the click handling can reach both.
        rows.clicks = new ListenerDispatcher(0, this, rows);
        grid.setAdapter(rows);
        setContentView(grid);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Posted to the grid so it runs after the current UI pass, once the grid has been attached
        // and can scroll.
        grid.post(new DispatchTask(17, this, grid));
    }

    public static class Callback {
        public DetailActivity activity;
    }

    /** An episode's name; the one playing stands out. */
    public static class Rows extends SeriesAdapter {
        /**
         * Must be set before the first tap; each user of Rows sets its own handler.
         */
        public OnItemClickListener clicks;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView name = new TextView(parent.getContext());
            name.setPadding(8, 24, 8, 24);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(name) {
            };
            // Reads the position at tap time, since holders are rebound to other episodes as the
            // grid scrolls.
            name.setOnClickListener(v -> clicks.onItemClick(this, v, holder.getBindingAdapterPosition()));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            VodInfo.VodSeries series = (VodInfo.VodSeries) items.get(position);
            TextView name = (TextView) holder.itemView;
            name.setText(series.name);
            name.setTextColor(series.selected ? Color.WHITE : Color.DKGRAY);
            // The episode playing gets white text on an opaque blue background; the others get
            // dark grey text with no background.
            name.setBackgroundColor(series.selected ? 0xFF1E88E5 : Color.TRANSPARENT);
        }
    }
}
