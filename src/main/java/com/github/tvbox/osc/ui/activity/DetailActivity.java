package com.github.tvbox.osc.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import app.listener2.ParseController;

/**
 * The movie module's detail page of one video (extras "id" and "sourceKey"); controller plays and
 * parses it.
 */
public class DetailActivity extends AppCompatActivity {
    public static int mode;
    public ParseController controller;

    /** Plays episode index of the current play flag (the episode dialogs' pick). */
    public void selectSeries(int index, boolean reload) {
        if (controller != null && controller.vodInfo != null) controller.vodInfo.playIndex = index;
    }
}
