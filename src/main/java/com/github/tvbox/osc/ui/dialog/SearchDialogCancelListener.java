/*
 * When the dialog is cancelled, this listener follows the owner's target through the TaskHolder
 * payload and the DataHolder value to a LinkMovement. It marks the movement both cancelled and
 * finished, then posts PostedAction code 2 on the movement's handler.
 */
package com.github.tvbox.osc.ui.dialog;

import dispatch.DispatchListener;
import media.DataHolder;
import playback.LinkMovement;
import playback.PostedAction;
import tasks.TaskHolder;

import android.content.DialogInterface;

public final class SearchDialogCancelListener implements DialogInterface.OnCancelListener {
    public final DispatchListener owner;

    public SearchDialogCancelListener(DispatchListener dispatchListener) {
        this.owner = dispatchListener;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DispatchListener owner = this.owner;
        LinkMovement movement = (LinkMovement) ((DataHolder) ((TaskHolder) owner.target).payload).value;
        // Both flags are set before the post, so the posted action already sees the movement as
        // stopped.
        movement.cancelled = true;
        movement.finished = true;
        movement.handler.post(new PostedAction(owner, 2));
    }
}
