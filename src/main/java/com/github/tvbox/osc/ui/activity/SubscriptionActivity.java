package com.github.tvbox.osc.ui.activity;

import android.content.Context;

import com.github.tvbox.osc.base.BaseActivity;

/**
 * The movie sources' subscriptions.
 */
public class SubscriptionActivity extends BaseActivity {
    public Context getContext() {
        return this;
    }

    public static void requestOpFilePermission(SubscriptionActivity activity, boolean useLocal) {
    }

    public static void selectFile(SubscriptionActivity activity, boolean useLocal) {
    }
}
