/*
 * Passes the confirm of the clear dialog to onConfirm of a HistoryCallbacks built new for the same
 * activity on each confirm.
 */
package com.github.tvbox.osc.ui.activity;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Confirms clearing the watch history.
 */
public class HistoryClearListener implements OnConfirmListener {
    public final HistoryActivity activity;

    public HistoryClearListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        new HistoryCallbacks(activity).onConfirm();
    }
}
