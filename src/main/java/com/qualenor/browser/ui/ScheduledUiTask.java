/*
 * A timer task holding an activity, a Timer and a Function1 callback. When run, it posts
 * SwitchRunnable mode 16, carrying the timer and callback, to the activity's UI thread. Calling
 * run directly, as ClickDebounceListener does, also only posts that work.
 */
package com.qualenor.browser.ui;

import java.util.Timer;
import java.util.TimerTask;

import app.listener2.SwitchRunnable;

public final class ScheduledUiTask extends TimerTask {
    public final kotlin.jvm.functions.Function1 callback;
    public final MainActivity activity;
    public final Timer timer;

    public ScheduledUiTask(MainActivity mainActivity, Timer timer, kotlin.jvm.functions.Function1 callback) {
        this.activity = mainActivity;
        this.timer = timer;
        this.callback = callback;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        this.activity.runOnUiThread(new SwitchRunnable(this.activity, 16, this.timer, this.callback));
    }
}
