package com.github.tvbox.osc.ui.activity;

/**
 * The channel-group panel's slide-out: its end hides the group layout and clears the selection
 * (CallbackAnimatorListener type 1).
 */
public class BrowserCallback {
    /**
     * The panels whose group layout the slide-out's end hides.
     */
    public final LivePanelsBinding binding;

    public BrowserCallback(LivePanelsBinding binding) {
        this.binding = binding;
    }
}
