/*
 * Static front end to one shared AdManager. Each getter logs, wraps the caller's success function
 * in a ListConsumer and then a DispatchLambda, and asks loadAds for its type code with the
 * manager's matching list: banner "3", dialog "2", splash "1".
 */
package com.qualenor.browser.ad;

import android.util.Log;

import ads.ListConsumer;

import app.ui.bridge.DispatchLambda;

import kotlin.jvm.functions.Function1;

public abstract class AdManagerHolder {
    /**
     * Created when the class loads and shared by all callers, so its three lists outlive any
     * single screen and decide whether later getters make a request.
     */
    public static final AdManager manager = new AdManager();

    /**
     * The ads are the app's own, so there is no SDK to set up: init, preload and start each run
     * their callback at once.
     */
    public static void init(Function1 callback) {
        callback.invoke(null);
    }

    public static void preload(Function1 callback) {
        callback.invoke(null);
    }

    public static void start(Function1 callback) {
        callback.invoke(null);
    }

    public static void getBannerAdData(Function1 success) {
        Log.d("AdLog", "AdManagerHolder getBannerAdData");
        ListConsumer callback = new ListConsumer(1, success);
        AdManager adManager = manager;
        adManager.loadAds("3", adManager.bannerAds, new DispatchLambda(callback, 4));
    }

    public static void getDialogAdData(Function1 success) {
        Log.d("AdLog", "AdManagerHolder getDialogAdData");
        ListConsumer callback = new ListConsumer(3, success);
        AdManager adManager = manager;
        adManager.loadAds("2", adManager.dialogAds, new DispatchLambda(callback, 5));
    }

    public static void getSplashAdData(Function1 success) {
        Log.d("AdLog", "AdManagerHolder getSplashAdData");
        ListConsumer callback = new ListConsumer(2, success);
        AdManager adManager = manager;
        adManager.loadAds("1", adManager.splashAds, new DispatchLambda(callback, 6));
    }
}
