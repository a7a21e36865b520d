package com.github.tvbox.osc.ui.activity;

import com.github.tvbox.osc.base.BaseActivity;

/**
 * Plays local video files; playIndex is the episode play(..) starts.
 */
public class LocalPlayActivity extends BaseActivity {
    public int playIndex;

    public void play(boolean reset) {
    }
}
