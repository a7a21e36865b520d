package com.github.tvbox.osc.subtitle;

import android.content.Context;
import android.widget.TextView;

/**
 * The subtitle line over the player: its text size, its delay against the video (ms) and the file
 * it shows.
 */
public class SubtitleView extends TextView {
    public int delay;
    public String path;

    public SubtitleView(Context context) {
        super(context);
    }

    /** Moves the subtitles by ms against the video. */
    public void setSubtitleDelay(int ms) {
        // Adds to the delay instead of setting it: two calls with 500 leave it at 1000 ms; a
        // negative ms moves the subtitles back.
        delay += ms;
    }
}
