/*
 * Runs requests on a caller-supplied coroutine scope and reports through public callback fields,
 * which must be set first, as AdManager does before calling requestRecommendTypes. That method
 * launches a RequestBlock with the caller's onSuccess. fetchRecommendType switches to the main
 * dispatcher to run MainResultBlock for a code and suspends until that block finishes.
 */
package com.qualenor.browser.net;

import android.util.Log;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class RecommendTypeRequester {

    public CoroutineScope scope;

    public Function1 onData;

    public Function0 onStart;

    public Function0 onComplete;

    public Function2 onResult;

    public static final Object fetchRecommendType(RecommendTypeRequester requester, int code, Continuation<? super kotlin.Unit> continuation) {
        Log.d("TAG", "requestRecommendTypeList: +++++++++++++++++ 001 " + code);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        return BuildersKt.withContext(Dispatchers.getMain(), new MainResultBlock(requester, code, null), continuation);
    }

    public final void requestRecommendTypes(Function1 onSuccess) {
        Log.d("TAG", "requestRecommendTypeList: +++++++++++++++++ 00 ");
        RequestBlock launchBlock = new RequestBlock(this, onSuccess, null);
        // launch returns without waiting, so results only ever arrive through the callbacks. The
        // scope must be non-null here.
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, launchBlock);
    }
}
