/*
 * A timer task that, when its Timer fires on the timer's background thread, moves to the
 * activity's UI thread and runs MainActivityTask with mode 5.
 */
package com.qualenor.browser.ui;

import java.util.TimerTask;

public final class ActivityTask extends TimerTask {
    public final MainActivity activity;

    public ActivityTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        MainActivity mainActivity = this.activity;
        mainActivity.runOnUiThread(new MainActivityTask(mainActivity, 5));
    }
}
