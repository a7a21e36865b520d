package com.github.tvbox.osc.ui.activity;

/**
 * A callback of the quick search; activity is its screen.
 */
public class FastSearchCallback {
    /**
     * HotWordsCallback sets it in its constructor and reads the quick search's binding through it.
     */
    public FastSearchActivity activity;
}
