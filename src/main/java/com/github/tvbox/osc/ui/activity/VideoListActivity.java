/*
 * Lists the video files of one folder and switches the list between normal and edit mode. onCreate
 * scans the folder once and fills the adapter; taps and long presses go to a single
 * VideoListCallbacks, and the three bar buttons share VideoListClickListener. setEditMode flips
 * the adapter's selectMode and the bar's visibility, then rebinds every row.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.VideoInfo;
import com.talreto.movie_sdk.R;

import java.io.File;
import java.net.URLConnection;
import java.util.Arrays;

import adapter.VideoListListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The local video files of a folder (extra "path", else the device's Movies folder): a tap plays
 * one, a long press starts the edit mode, where the bar checks all, unchecks all or deletes the
 * checked files.
 */
public class VideoListActivity extends BaseActivity {
    public final VideoListAdapter videoAdapter = new VideoListAdapter();
    private View editBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_activity_video_list);
        editBar = findViewById(R.id.editBar);
        RecyclerView list = findViewById(R.id.mGridView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(videoAdapter);
        // One object serves both the tap and the long-press listener, so both kinds of gesture
        // reach the same handler.
        VideoListListener listener = new VideoListCallbacks(this);
        videoAdapter.setOnItemClickListener(listener);
        videoAdapter.setOnItemLongClickListener(listener);
        // The number tells the shared listener which bar button was pressed, matching the view ids
        // for check all, uncheck all and delete.
        findViewById(R.id.tvAllCheck).setOnClickListener(new VideoListClickListener(this, 0));
        findViewById(R.id.tvAllUnCheck).setOnClickListener(new VideoListClickListener(this, 1));
        findViewById(R.id.tvDelete).setOnClickListener(new VideoListClickListener(this, 2));
        String path = getIntent().getStringExtra("path");
        File folder = path != null ? new File(path) : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // listFiles gives null when the folder is missing or unreadable; the list then just stays
        // empty.
        File[] files = folder.listFiles();
        if (files != null) {
            // Files sort by their path, and all share one folder, so the rows come out in name
            // order.
            Arrays.sort(files);
            for (File file : files) {
                // The type is guessed from the file name's extension only; directories and names
                // with no known type or a non-video type are skipped.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                if (file.isFile() && type != null && type.startsWith("video/")) {
                    videoAdapter.mData.add(new VideoInfo(file.getAbsolutePath(), file.getName()));
                }
            }
        }
        // mData was filled directly rather than through the adapter, so the list has to be told to
        // redraw.
        videoAdapter.notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        videoAdapter.selectMode = editMode;
        editBar.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Rebinds every row so convert shows or hides the check boxes at once.
        videoAdapter.notifyDataSetChanged();
    }

    /** The rows: a file's name, and in the edit mode whether it is checked. */
    public static class VideoListAdapter extends BaseQuickAdapter<VideoInfo> {
        public boolean selectMode;

        public VideoListAdapter() {
            super(R.layout.movie_item_video);
        }

        /**
         * Outside edit mode the note is blank; inside it, ☑ marks a checked file and ☐ an
         * unchecked one.
         */
        @Override
        protected void convert(View row, VideoInfo item) {
            ((TextView) row.findViewById(R.id.tvName)).setText(item.getName());
            ((TextView) row.findViewById(R.id.tvNote)).setText(!selectMode ? "" : item.isChecked() ? "☑" : "☐");
        }
    }
}
