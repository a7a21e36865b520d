package com.github.tvbox.osc.ui.activity;

/**
 * The channel list's slide-in: its end schedules the list's hide task on the live screen
 * (CallbackAnimatorListener type 3).
 */
public class ChannelShowCallback {
    /**
     * The live screen whose hide task the slide-in's end schedules.
     */
    public final LiveActivity activity;

    public ChannelShowCallback(LiveActivity activity) {
        this.activity = activity;
    }
}
