package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.VideoInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import movie.binding.LocalPlayBinding;

/**
 * Plays local video files (extras "videoList", the list as JSON, and "position", the one to start);
 * playIndex is the one play(..) starts.
 */
public class LocalPlayActivity extends BaseActivity {
    public int playIndex;
    public LocalPlayBinding binding;
    public List<VideoInfo> videoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LocalPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        videoList = new Gson().fromJson(getIntent().getStringExtra("videoList"), new TypeToken<List<VideoInfo>>() {}.getType());
        playIndex = getIntent().getIntExtra("position", 0);
        play(true);
    }

    /** Plays the file at playIndex, its progress kept under its path. */
    public void play(boolean reset) {
        VideoInfo video = videoList.get(playIndex);
        binding.player.release();
        binding.player.setProgressKey(video.getPath());
        binding.player.setUrl(video.getPath());
        binding.player.start();
    }
}
