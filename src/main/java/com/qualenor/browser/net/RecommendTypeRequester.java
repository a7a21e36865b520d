package com.qualenor.browser.net;

import android.util.Log;

import coroutinestate.ContinuationStep;

import kotlinx.coroutines.F_2;
import kotlinx.coroutines.s_2;
import kotlinx.coroutines.w_2;

import mainthread.DispatcherHolder;

import scheduler.DefaultDispatcher;

import functions.CompletionCallback;
import functions.CoroutineBlock;
import functions.SuccessCallback;

public final class RecommendTypeRequester {

    public s_2 scope;

    public SuccessCallback onData;

    public CompletionCallback onStart;

    public CompletionCallback onComplete;

    public CoroutineBlock onResult;

    /**
     * Switches to the main dispatcher to deliver the result code, so callbacks given to this
     * requester may touch the UI.
     */
    public static final Object runOnMain(RecommendTypeRequester requester, int code, ContinuationStep continuation) {
        Log.d("TAG", "requestRecommendTypeList: +++++++++++++++++ 001 " + code);
        DefaultDispatcher dispatcher = F_2.a;
        return w_2.q(DispatcherHolder.dispatcher, new MainResultBlock(requester, code, null), continuation);
    }

    public final void requestRecommendTypes(SuccessCallback onSuccess) {
        Log.d("TAG", "requestRecommendTypeList: +++++++++++++++++ 00 ");
        RequestBlock launchBlock = new RequestBlock(this, onSuccess, null);
        // Launches in the requester's scope; the scope must be assigned before this call, and
        // cancelling it stops the request.
        w_2.j(this.scope, null, launchBlock, 3);
    }
}
