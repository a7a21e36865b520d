/*
 * A timer task that runs HomeUiTask on the activity's UI thread: mode 1 in mode 0, and mode 2 in
 * any other mode, but only while the fragment is visible.
 */
package com.qualenor.browser.ui;

import java.util.TimerTask;

public final class FragmentUpdateTask extends TimerTask {
    public final int mode;
    public final BottomTabFragment fragment;

    public FragmentUpdateTask(BottomTabFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                BottomTabFragment bottomTabFragment = this.fragment;
                // requireActivity throws IllegalStateException if the fragment is detached when
                // the timer fires.
                bottomTabFragment.requireActivity().runOnUiThread(new HomeUiTask(bottomTabFragment, 1));
                return;
            default:
                BottomTabFragment bottomTabFragment2 = this.fragment;
                // Visibility is checked on the timer thread before posting, so it may have changed
                // by the time HomeUiTask 2 runs.
                if (bottomTabFragment2.isVisible()) {
                    bottomTabFragment2.requireActivity().runOnUiThread(new HomeUiTask(bottomTabFragment2, 2));
                    return;
                }
                return;
        }
    }
}
