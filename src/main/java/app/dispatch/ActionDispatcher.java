package app.dispatch;

/**
 * A deferred action on target, picked by kind (kind 11: the filter dialog of a movie grid closed).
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
    }
}
