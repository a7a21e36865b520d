/*
 * Called when the user confirms the clear dialog; it calls clearAll on the activity, which deletes
 * every collected video and empties the shown list.
 */
package com.github.tvbox.osc.ui.activity;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Confirms clearing the collected videos.
 */
public class CollectClearListener implements OnConfirmListener {
    public final CollectActivity activity;

    public CollectClearListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.clearAll();
    }
}
