package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.VideoInfo;
import com.github.tvbox.osc.player.controller.LocalVideoController;
import com.github.tvbox.osc.ui.dialog.AllLocalSeriesDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import movie.binding.LocalPlayBinding;

/**
 * Plays local video files (extras "videoList", the list as JSON, and "position", the one to start);
 * playIndex is the one play(..) starts. Its controls (LocalVideoController) go back and list the files.
 */
public class LocalPlayActivity extends BaseActivity {
    /**
     * An index into videoList; it must be in range when play runs.
     */
    public int playIndex;
    public LocalPlayBinding binding;
    public List<VideoInfo> videoList;
    public LocalVideoController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LocalPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        videoList = new Gson().fromJson(getIntent().getStringExtra("videoList"), new TypeToken<List<VideoInfo>>() {}.getType());
        // Without a "position" extra, playback starts at the first file.
        playIndex = getIntent().getIntExtra("position", 0);
        controller = new LocalVideoController(this);
        play(true);
    }

    /** Plays the file at playIndex, its progress kept under its path. */
    public void play(boolean reset) {
        VideoInfo video = videoList.get(playIndex);
        // The previous file is released before the new URL is set.
        binding.player.release();
        // Keyed by path, so each file resumes at its own saved position, and the same path always
        // shares one.
        binding.player.setProgressKey(video.getPath());
        binding.player.setUrl(video.getPath());
        binding.player.start();
        controller.title.setText(video.getName());
    }

    /** The folder's files over the player (the controls' "选集"). */
    public void showAllFiles() {
        AllLocalSeriesDialog dialog = new AllLocalSeriesDialog(this);
        dialog.callback = new AllLocalSeriesDialog.Callback();
        // The dialog's callback reaches this activity through activity.
        dialog.callback.activity = this;
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player, so it does not keep playing after the screen is gone.
        binding.player.release();
    }
}
