/*
 * A Function0 whose invoke, chosen by mode, either builds a linear ValueAnimator for MainActivity
 * or, in mode 1, ends task deferral. The animators are returned unstarted. Each gets a
 * MainActivityAnimListener for frame updates, and modes 0, 2, 3, 4 and 5 also get a
 * TabAnimationListener for its start and end callbacks. Durations are a fixed 300 ms in modes 0
 * and 2 and come from the activity in the other modes.
 */
package com.qualenor.browser.ui;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import java.util.Iterator;

import com.qualenor.browser.utils.CacheLists;

public final class MainActivityAnimatorFactory implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final MainActivity activity;

    public MainActivityAnimatorFactory(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Runs 0 to 1 over a fixed 300 ms, so the update listener sees the animated
                // fraction rise linearly.
                ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                ofFloat.setDuration(300L);
                ofFloat.setInterpolator(new LinearInterpolator());
                ofFloat.addUpdateListener(new MainActivityAnimListener(mainActivity, 3));
                ofFloat.addListener(new TabAnimationListener(mainActivity, 1));
                return ofFloat;
            case 1:
                // Turns deferral off first, then runs every Runnable queued in CacheLists.items in
                // list order and clears the list, so each runs once.
                TabViewModel browserWebViewHelper = mainActivity.getViewModel();
                if (browserWebViewHelper != null) {
                    browserWebViewHelper.setDeferTasks(false);
                }
                Iterator it2 = CacheLists.items.iterator();
                while (it2.hasNext()) {
                    ((Runnable) it2.next()).run();
                }
                CacheLists.items.clear();
                // Returns Unit because Function0.invoke must return an Object.
                return kotlin.Unit.INSTANCE;
            case 2:
                // The reverse of mode 0: runs 1 to 0 over the same 300 ms, with update mode 0 and
                // end-listener mode 0.
                ValueAnimator ofFloat2 = ValueAnimator.ofFloat(1.0f, 0.0f);
                ofFloat2.setDuration(300L);
                ofFloat2.setInterpolator(new LinearInterpolator());
                ofFloat2.addUpdateListener(new MainActivityAnimListener(mainActivity, 0));
                ofFloat2.addListener(new TabAnimationListener(mainActivity, 0));
                return ofFloat2;
            case 3:
                ValueAnimator ofFloat3 = ValueAnimator.ofFloat(0.0f, 1.0f);
                // Modes 3, 4 and 5 use the activity's expand duration and differ only in their
                // listener modes.
                ofFloat3.setDuration(mainActivity.getExpandDuration());
                ofFloat3.setInterpolator(new LinearInterpolator());
                ofFloat3.addUpdateListener(new MainActivityAnimListener(mainActivity, 2));
                ofFloat3.addListener(new TabAnimationListener(mainActivity, 6));
                return ofFloat3;
            case 4:
                ValueAnimator ofFloat4 = ValueAnimator.ofFloat(0.0f, 1.0f);
                ofFloat4.setDuration(mainActivity.getExpandDuration());
                ofFloat4.setInterpolator(new LinearInterpolator());
                ofFloat4.addUpdateListener(new MainActivityAnimListener(mainActivity, 1));
                ofFloat4.addListener(new TabAnimationListener(mainActivity, 4));
                return ofFloat4;
            case 5:
                ValueAnimator ofFloat5 = ValueAnimator.ofFloat(0.0f, 1.0f);
                ofFloat5.setDuration(mainActivity.getExpandDuration());
                ofFloat5.setInterpolator(new LinearInterpolator());
                ofFloat5.addUpdateListener(new MainActivityAnimListener(mainActivity, 4));
                ofFloat5.addListener(new TabAnimationListener(mainActivity, 5));
                return ofFloat5;
            case 6:
                ValueAnimator ofFloat6 = ValueAnimator.ofFloat(0.0f, 1.0f);
                // Modes 6 and the default use the fade duration and attach no
                // TabAnimationListener, so nothing is notified at start or end.
                ofFloat6.setDuration(mainActivity.getFadeDuration());
                ofFloat6.setInterpolator(new LinearInterpolator());
                ofFloat6.addUpdateListener(new MainActivityAnimListener(mainActivity, 5));
                return ofFloat6;
            default:
                ValueAnimator ofFloat7 = ValueAnimator.ofFloat(0.0f, 1.0f);
                ofFloat7.setDuration(mainActivity.getFadeDuration());
                ofFloat7.setInterpolator(new LinearInterpolator());
                ofFloat7.addUpdateListener(new MainActivityAnimListener(mainActivity, 6));
                return ofFloat7;
        }
    }
}
