/*
 * Builds the local player's top bar in code and adds it last to the activity's root view, above
 * the video. The bar holds a back label that acts through the dispatcher kept in listener, the
 * title stretched over the free width, and a "选集" label that asks the activity for its file list.
 */
package com.github.tvbox.osc.player.controller;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.tvbox.osc.ui.activity.LocalPlayActivity;

import app.dispatch.ActionDispatcher;
import app.listener.ClickDispatcher;

/**
 * The local player's controls, a bar over the video: back (ClickDispatcher 0 closes the player that
 * listener holds), the file's name, and "选集", which lists the folder's files (AllLocalSeriesDialog).
 */
public class LocalVideoController {
    public Object listener;
    public final TextView title;

    public LocalVideoController(LocalPlayActivity activity) {
        listener = new ActionDispatcher(activity, 0);
        LinearLayout bar = new LinearLayout(activity);
        // 0x99000000 is black with alpha 0x99, so the video shows through the bar.
        bar.setBackgroundColor(0x99000000);
        TextView back = text(activity, "‹ 返回");
        back.setOnClickListener(new ClickDispatcher(this, 0));
        title = text(activity, "");
        // Width 0 with weight 1 gives the title all the width left over, which pushes "选集" to the
        // right end.
        title.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView files = text(activity, "选集");
        files.setOnClickListener(v -> activity.showAllFiles());
        bar.addView(back);
        bar.addView(title);
        bar.addView(files);
        activity.binding.rootView.addView(bar, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static TextView text(LocalPlayActivity activity, String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        // The padding is in pixels, not dp.
        view.setPadding(32, 28, 32, 28);
        return view;
    }
}
