package listener;

import app.listener2.DismissAction;

/**
 * A dialog's dismiss listener under the name the quick search uses (kind 1: its sources dialog).
 */
public class DismissCallback extends DismissAction {
    public DismissCallback(int kind) {
        // All behaviour comes from DismissAction, chosen by kind.
        super(kind);
    }
}
