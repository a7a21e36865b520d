package com.qualenor.browser;

import app.core.AppState;

import android.app.Application;

import com.liulishuo.okdownload.OkDownloadProvider;
import com.tencent.mmkv.MMKV;
import com.qualenor.browser.utils.ViewUtils;

public final class App extends Application {
    @Override
    public final void onCreate() {
        // MMKV is set up before the app instance is published and views are initialised, so later
        // steps can already read key-value storage.
        super.onCreate();
        MMKV.initialize(this);
        AppState.app = this;
        ViewUtils.init();
        // The download client (DownloadHelper) builds on this context, as OkDownload's own provider
        // sets it in a merged manifest.
        OkDownloadProvider.context = this;
    }
}
