package com.github.tvbox.osc.ui.dialog;

import android.content.Context;

/**
 * All local video files of a folder, shown over the local player.
 */
public class AllLocalSeriesDialog extends BaseDialog {
    public static int columnCount = 4;
    public Callback callback;

    public AllLocalSeriesDialog(Context context) {
        super(context);
    }

    public static class Callback {
        public Object activity;
    }
}
