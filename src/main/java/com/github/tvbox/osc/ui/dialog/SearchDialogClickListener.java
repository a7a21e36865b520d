/*
 * Click counterpart of SearchDialogCancelListener that reaches the same LinkMovement through
 * owner.target, the TaskHolder payload and the DataHolder value. Action 0 only posts PostedAction
 * code 0 on the movement's handler. Any other action first marks the movement cancelled and
 * finished, then posts code 1. As a result, a button stop posts 1 and a dialog cancel posts 2
 * after the same flag changes.
 */
package com.github.tvbox.osc.ui.dialog;

import dispatch.DispatchListener;
import media.DataHolder;
import playback.LinkMovement;
import playback.PostedAction;
import tasks.TaskHolder;

import android.view.View;

public final class SearchDialogClickListener implements View.OnClickListener {
    public final int action;
    public final DispatchListener owner;

    public SearchDialogClickListener(DispatchListener dispatchListener, int n2) {
        this.action = n2;
        this.owner = dispatchListener;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                DispatchListener owner = this.owner;
                ((LinkMovement) ((DataHolder) ((TaskHolder) owner.target).payload).value).handler.post(new PostedAction(owner, 0));
                return;
            }
            default: {
                DispatchListener owner = this.owner;
                LinkMovement movement = (LinkMovement) ((DataHolder) ((TaskHolder) owner.target).payload).value;
                movement.cancelled = true;
                movement.finished = true;
                movement.handler.post(new PostedAction(owner, 1));
                return;
            }
        }
    }
}
