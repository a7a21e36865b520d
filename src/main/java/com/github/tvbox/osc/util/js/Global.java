package com.github.tvbox.osc.util.js;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The JS engine's global object of a source script: a its context, b the executor its timers run on.
 */
public class Global {
    public Object a;
    /**
     * A single thread, so timer tasks run one at a time in submission order.
     */
    public final ExecutorService b = Executors.newSingleThreadExecutor();
    public int handle;
}
