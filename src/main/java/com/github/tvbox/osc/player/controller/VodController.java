package com.github.tvbox.osc.player.controller;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.listeners.QuickAdapter;

/**
 * The video player's controls: the list of parse sites (parseAdapter) and the playback handler.
 */
public class VodController {
    public QuickAdapter<Object> parseAdapter;
    public Object parseCallback;
    public View parseList;
    public boolean playStarted;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void dismissParseList() {
        if (parseList != null) parseList.setVisibility(View.GONE);
    }
}
