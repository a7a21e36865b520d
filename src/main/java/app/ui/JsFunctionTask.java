package app.ui;

import com.whl.quickjs.wrapper.JSFunction;

/**
 * Calls a script's function on the engine's thread (kind 6: a timer tick).
 */
public class JsFunctionTask implements Runnable {
    private final JSFunction function;
    private final int kind;

    public JsFunctionTask(JSFunction function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind calls the function the same way, with no arguments, and drops its return
        // value.
        function.call();
    }
}
