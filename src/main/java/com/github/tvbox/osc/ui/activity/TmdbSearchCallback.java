/*
 * Handles the reply to a TMDB lookup started from the fast-search screen. convertResponse turns
 * the raw HTTP body into a String. onSuccess parses that String into TmdbVodInfo and shows the
 * first result in a TmdbVodInfoDialog, or shows a toast when there are no results. onError shows
 * the request's exception. Both outcomes dismiss the activity's loading indicator.
 */
package com.github.tvbox.osc.ui.activity;

import com.github.tvbox.osc.bean.TmdbVodInfo;
import com.github.tvbox.osc.ui.dialog.TmdbVodInfoDialog;
import com.lxj.xpopup.core.BasePopupView;

import java.io.IOException;
import java.util.List;

import okhttp3.Response;

public final class TmdbSearchCallback extends com.bumptech.glide.c {
    public final FastSearchActivity activity;

    public TmdbSearchCallback(FastSearchActivity fastSearchActivity) {
        this.activity = fastSearchActivity;
    }

    @Override
    public final void onError(com.lzy.okgo.model.Response result) {
        d.RequestFailureToast.show(result.getException());
        this.activity.dismissLoading();
    }

    @Override
    public final void onSuccess(com.lzy.okgo.model.Response result) {
        FastSearchActivity fastSearchActivity = this.activity;
        fastSearchActivity.dismissLoading();
        // The cast to String matches what convertResponse returns; a body that is not valid JSON
        // makes Gson throw here, after the loading indicator has already been dismissed.
        List<TmdbVodInfo.ResultsDTO> results = com.blankj.utilcode.util.GsonUtils.getGson()
                .fromJson((String) result.body(), TmdbVodInfo.class).getResults();
        if (results == null || results.isEmpty()) {
            com.blankj.utilcode.util.ToastUtils.showShort("未查询到相关信息");
            return;
        }
        // A new settings object is built on each success and attached to the dialog before show()
        // is called.
        i2.n_2 popupInfo = new i2.n_2();
        Boolean bool = Boolean.TRUE;
        popupInfo.a = bool;
        popupInfo.b = bool;
        popupInfo.c = bool;
        popupInfo.d = null;
        popupInfo.j = null;
        popupInfo.k = bool;
        popupInfo.l = 0;
        popupInfo.m = 0;
        popupInfo.o = true;
        popupInfo.p = false;
        popupInfo.q = true;
        popupInfo.r = true;
        popupInfo.s = false;
        popupInfo.t = false;
        popupInfo.u = false;
        popupInfo.v = false;
        popupInfo.w = 0;
        // Only the first result is shown; any further results are ignored.
        BasePopupView searchInfo = new TmdbVodInfoDialog(fastSearchActivity, results.get(0));
        searchInfo.popupInfo = popupInfo;
        searchInfo.show();
    }

    @Override
    public final Object convertResponse(Response response) throws IOException {
        // A missing body raises an exception instead of returning null.
        if (response.body() == null) {
            throw new IllegalStateException("网络请求错误");
        }
        return response.body().string();
    }
}
