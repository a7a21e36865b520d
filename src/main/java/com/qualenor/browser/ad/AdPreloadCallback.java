/*
 * Preloads one ad kind for the type its AdConfig reports. The kind value picks SplashAdManager,
 * DialogAdLoader or DialogAdManager, each called with that type and a null second argument, and
 * Unit is returned.
 */
package com.qualenor.browser.ad;

import android.util.Log;

import ads.DialogAdLoader;
import ads.DialogAdManager;
import ads.SplashAdManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdPreloadCallback implements Function1<Object, Object> {
    // 0 = splash, 1 = dialog, anything else = banner
    public final int kind;
    public final AdConfig manager;

    public AdPreloadCallback(AdConfig adConfig, int i) {
        this.kind = i;
        this.manager = adConfig;
    }

    @Override
    public final Object invoke(Object obj) {
        // The invoke argument is ignored, and getType is read on each call rather than at
        // construction.
        switch (this.kind) {
            case 0:
                String str = this.manager.getType();
                Log.d("AdLog", "AdManagerHolder " + str + " splash ad preLoad");
                SplashAdManager.INSTANCE.preLoad(str, null);
                return Unit.INSTANCE;
            case 1:
                String str2 = this.manager.getType();
                Log.d("AdLog", "AdManagerHolder " + str2 + " dialog ad preLoad");
                DialogAdLoader.INSTANCE.preLoad(str2, null);
                return Unit.INSTANCE;
            // Any other kind value, such as 2 or -1, lands here.
            default:
                String str3 = this.manager.getType();
                Log.d("AdLog", "AdManagerHolder " + str3 + " banner ad preLoad");
                DialogAdManager.INSTANCE.preLoad(str3, null);
                return Unit.INSTANCE;
        }
    }
}
