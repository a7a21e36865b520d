/*
 * A timer task that moves to the activity's UI thread and runs MainActivityTask with 10 in mode 0,
 * or with 12 in any other mode.
 */
package com.qualenor.browser.ui;

import java.util.TimerTask;

public final class DelayedUiTask extends TimerTask {
    public final int mode;
    public final MainActivity activity;

    public DelayedUiTask(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = this.activity;
                // runOnUiThread is needed because a TimerTask runs on its Timer's own thread, not
                // the UI thread.
                mainActivity.runOnUiThread(new MainActivityTask(mainActivity, 10));
                break;
            default:
                MainActivity mainActivity2 = this.activity;
                mainActivity2.runOnUiThread(new MainActivityTask(mainActivity2, 12));
                break;
        }
    }
}
