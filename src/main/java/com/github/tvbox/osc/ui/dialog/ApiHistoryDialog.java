package com.github.tvbox.osc.ui.dialog;

import android.content.Context;

import app.listener.TextSetter;

import java.util.ArrayList;

/**
 * The live sources used before ("live_history"); listener gets the picked one.
 */
public class ApiHistoryDialog extends BaseDialog {
    public ArrayList<Object> historyList = new ArrayList<>();
    public TextSetter listener;

    public ApiHistoryDialog(Context context) {
        super(context);
    }
}
