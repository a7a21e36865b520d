package com.qualenor.browser.ad;

import android.util.Log;

import ads.BannerAdManager;
import ads.DialogAdLoader;
import ads.SplashAdManager;

import stdlib.KotlinUnit;

import functions.SuccessCallback;

public final class AdPreloadCallback implements SuccessCallback {
    // 0 = splash, 1 = dialog, anything else = banner
    public final int kind;
    public final AdConfig manager;

    /**
     * The kind is fixed at construction; 0 preloads splash, 1 preloads dialog, and any other value
     * falls through to banner.
     */
    public AdPreloadCallback(AdConfig adConfig, int i) {
        this.kind = i;
        this.manager = adConfig;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch reads the platform from the shared config at call time, so a platform
        // changed after construction is the one preloaded.
        switch (this.kind) {
            case 0:
                String str = this.manager.adPlatform;
                Log.d("AdLog", "AdManagerHolder " + str + " splash ad preLoad");
                SplashAdManager.INSTANCE.preload(str, null);
                return KotlinUnit.INSTANCE;
            case 1:
                String str2 = this.manager.adPlatform;
                Log.d("AdLog", "AdManagerHolder " + str2 + " dialog ad preLoad");
                DialogAdLoader.INSTANCE.preload(str2, null);
                return KotlinUnit.INSTANCE;
            default:
                String str3 = this.manager.adPlatform;
                Log.d("AdLog", "AdManagerHolder " + str3 + " banner ad preLoad");
                BannerAdManager.INSTANCE.preload(str3, null);
                return KotlinUnit.INSTANCE;
        }
    }
}
