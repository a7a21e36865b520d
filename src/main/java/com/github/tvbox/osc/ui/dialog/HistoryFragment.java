/*
 * Saves only on kind 1, and only a non-blank trimmed address; a blank box or any other kind just
 * closes the dialog. Each address appears once in the history, with the newest first.
 */
package com.github.tvbox.osc.ui.dialog;

import android.view.View;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

/**
 * The buttons of LiveApiDialog: 0 cancels; 1 keeps the entered address as "live_url", puts it first
 * in "live_history" and closes.
 */
public final class HistoryFragment implements View.OnClickListener {
    public final LiveApiDialog dialog;
    public final int kind;

    public HistoryFragment(LiveApiDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            String url = dialog.binding.urlEdit.getText().toString().trim();
            if (!url.isEmpty()) {
                Hawk.put("live_url", url);
                ArrayList<String> history = Hawk.get("live_history", new ArrayList<String>());
                // Removing before inserting at 0 moves a repeat to the front, so [a, b, c] with b
                // entered becomes [b, a, c].
                history.remove(url);
                history.add(0, url);
                Hawk.put("live_history", history);
            }
        }
        dialog.dismiss();
    }
}
