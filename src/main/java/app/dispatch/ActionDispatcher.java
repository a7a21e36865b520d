package app.dispatch;

/**
 * A deferred action on target, picked by kind (kind 11: the filter dialog of a movie grid closed with
 * new picks, and the grid shows the category again through them).
 */
public class ActionDispatcher implements Runnable {
    public final Object target;
    public final int kind;

    public ActionDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind does nothing. Kind 11 needs a ParseController whose filterRefresh is
        // already set.
        if (kind == 11) ((app.listener2.ParseController) target).filterRefresh.run();
    }
}
