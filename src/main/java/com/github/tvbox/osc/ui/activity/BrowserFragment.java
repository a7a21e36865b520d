package com.github.tvbox.osc.ui.activity;

/**
 * The live screen's panel and menu: their slide-outs end in CallbackAnimatorListener types 2 and 4.
 */
public class BrowserFragment {
    /**
     * The panels that the slide-outs' ends act on.
     */
    public final LivePanelsBinding binding;

    public BrowserFragment(LivePanelsBinding binding) {
        this.binding = binding;
    }
}
