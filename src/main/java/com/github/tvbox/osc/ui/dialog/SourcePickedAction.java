package com.github.tvbox.osc.ui.dialog;

/**
 * Runs as ChooseSourceDialog closes (kind 2): its callback gets the picked position.
 */
public class SourcePickedAction implements Runnable {
    private final ChooseSourceDialog dialog;
    private final int position;
    private final int kind;

    public SourcePickedAction(ChooseSourceDialog dialog, int position, int kind) {
        this.dialog = dialog;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A null callback drops the pick; only position is passed on.
        if (dialog.callback != null) dialog.callback.onSelect(position);
    }
}
