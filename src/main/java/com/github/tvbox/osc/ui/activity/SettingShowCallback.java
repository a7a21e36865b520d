package com.github.tvbox.osc.ui.activity;

/**
 * The settings panel's slide-in: its end restarts the panel's 5 s hide task on the live screen
 * (CallbackAnimatorListener type 5).
 */
public class SettingShowCallback {
    /**
     * The live screen whose settings panel this slide-in belongs to.
     */
    public final LiveActivity activity;

    public SettingShowCallback(LiveActivity activity) {
        this.activity = activity;
    }
}
