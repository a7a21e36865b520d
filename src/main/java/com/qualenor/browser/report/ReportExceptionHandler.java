/*
 * When a coroutine fails, this handler launches a new coroutine in a fresh MainScope that runs the
 * stored block. Which coroutine class runs the block depends on mode. The failure's context and
 * throwable are not passed on to that coroutine. Each constructor registers the element under
 * CoroutineExceptionHandler.Key, so adding it to a coroutine context makes it the handler found
 * there.
 */
package com.qualenor.browser.report;

import kotlinx.coroutines.MainCoroutineDispatcher;

import app.ui.bridge.DispatchLambda;

import com.qualenor.browser.utils.NotifyCoroutine;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Coroutine exception handler whose reaction depends on which constructor built it: the
 * constructor sets mode, and handleException() casts block back to the matching type.
 */
public final class ReportExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Set once by the constructor: 0 for a Function1, 2 for a DispatchLambda and 3 for a
     * Function0. Mode 3 has no case of its own and reaches the default branch.
     */
    public final int mode;
    /**
     * One field holds all three block types. Its runtime type must match mode, or the cast in
     * handleException throws ClassCastException.
     */
    public final kotlin.Function<?> block;

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext context, Throwable th) {
        // Every call builds a new MainScope, so each failure gets its own launch.
        switch (mode) {
            case 0:
                CoroutineScope scope = CoroutineScopeKt.MainScope();
                MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
                BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, new ReportFailureCallback((Function1) this.block, null));
                return;
            case 2:
                CoroutineScope scope3 = CoroutineScopeKt.MainScope();
                MainCoroutineDispatcher dispatcher3 = Dispatchers.getMain();
                BuildersKt.launch(scope3, dispatcher3, CoroutineStart.DEFAULT, new com.qualenor.browser.utils.NotifyNullCoroutine((Function1) this.block, null));
                return;
            default:
                CoroutineScope scope4 = CoroutineScopeKt.MainScope();
                // Unlike the other branches, no dispatcher is passed here: the coroutine runs on
                // the scope's own context.
                BuildersKt.launch(scope4, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotifyCoroutine((Function0) this.block, null));
                return;
        }
    }

    public ReportExceptionHandler(Function0 block) {
        // Keying on CoroutineExceptionHandler.Key lets a context lookup for that key return this
        // element.
        super(CoroutineExceptionHandler.Key);
        this.mode = 3;
        this.block = block;
    }

    public ReportExceptionHandler(DispatchLambda block) {
        super(CoroutineExceptionHandler.Key);
        this.mode = 2;
        this.block = block;
    }

    public ReportExceptionHandler(Function1 block) {
        super(CoroutineExceptionHandler.Key);
        this.mode = 0;
        this.block = block;
    }
}
