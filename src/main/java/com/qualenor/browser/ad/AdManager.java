/*
 * Serves a cached ad list or fetches one. An empty list starts a request for the given type, using
 * a requester from createNetScope whose callbacks are wired to both the list and success. A
 * non-empty list goes to success at once, with no request.
 */
package com.qualenor.browser.ad;

import android.util.Log;

import app.callback.ActionCallback;
import app.core.ValueSupplier;
import app.popup.PackedInvokeFunction;
import app.viewmodel.BaseViewModel;

import com.qualenor.browser.net.RecommendTypeRequester;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class AdManager extends BaseViewModel {
    public final ArrayList bannerAds = new ArrayList<>();
    public final ArrayList dialogAds = new ArrayList<>();
    public final ArrayList splashAds = new ArrayList<>();

    public final void loadAds(String type, ArrayList currentList, Function1 success) {
        // Emptiness is the only cache test, so every call made while the list is still empty
        // starts a new request.
        if (currentList.isEmpty()) {
            AdResultCallback callback = new AdResultCallback(currentList, success, 0);
            RecommendTypeRequester requester = createNetScope();
            Log.d("TAG", "requestRecommendTypeList: +++++++++++++++++ 011");
            requester.onComplete = new ValueSupplier(12);
            requester.onStart = new ValueSupplier(12);
            requester.onResult = new PackedInvokeFunction(1, type, callback);
            requester.onData = new ActionCallback(11, callback, type);
            requester.requestRecommendTypes(new AdFetchTask(type, null));
        } else {
            success.invoke(currentList);
        }
    }
}
