package com.github.tvbox.osc.util.js;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The JS engine's global object of a source script: its context, and the executor its timers run on.
 */
public class Global {
    public Object context;
    /**
     * One thread, so the script's timers run one at a time, in the order they are submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public int handle;
}
