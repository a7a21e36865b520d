/*
 * Pairs a MainActivity with a caller-chosen integer mode and has no behaviour of its own.
 */
package com.qualenor.browser.ui;

public final class ActivityRef {
    public final int mode;
    public final MainActivity activity;

    public ActivityRef(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }
}
