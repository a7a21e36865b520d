package com.github.tvbox.osc.ui.activity;

import com.github.tvbox.osc.base.BaseActivity;

/**
 * The local video files.
 */
public class VideoListActivity extends BaseActivity {
}
