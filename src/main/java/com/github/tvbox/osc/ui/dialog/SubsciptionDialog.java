package com.github.tvbox.osc.ui.dialog;

import android.content.Context;

/**
 * Adds a subscription; listener.activity is the subscriptions screen.
 */
public class SubsciptionDialog extends BaseDialog {
    public Listener listener;

    public SubsciptionDialog(Context context) {
        super(context);
    }

    public static class Listener {
        public Object activity;
    }
}
