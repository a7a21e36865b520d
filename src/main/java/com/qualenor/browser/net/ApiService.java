package com.qualenor.browser.net;

import http.BodyParam;
import http.GetRequest;
import http.HeaderMapParam;
import http.PostRequest;
import http.QueryParam;
import http.StreamingBody;
import http.UrlParam;

import coroutine.SuspendCallback;

import com.qualenor.browser.base.bean.BaseBean;
import com.qualenor.browser.base.bean.DeviceInfo;
import com.qualenor.browser.base.bean.IpInfo;
import com.qualenor.browser.base.bean.KingKongData;
import com.qualenor.browser.base.bean.NavigationBean;
import com.qualenor.browser.base.bean.NetProxyData;
import com.qualenor.browser.base.bean.RecommendBean;
import com.qualenor.browser.base.bean.RecommendWordBean;
import com.qualenor.browser.base.bean.SearchEgineBean;
import com.qualenor.browser.base.bean.ShaHeAdInfoData;
import com.qualenor.browser.base.bean.VerifyBean;
import com.qualenor.browser.base.bean.VersionInfo;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Suspend endpoints: each method takes a continuation as its last argument and returns either the
 * result or a suspension marker.
 */
public interface ApiService {
    @PostRequest("/api/pointSave")
    Object postPointSave(@BodyParam RequestBody requestBody, SuspendCallback<? super BaseBean<Object>> continuation);

    @GetRequest("/json")
    Object getIpInfo(SuspendCallback<? super IpInfo> continuation);

    /**
     * Paths without a leading slash are resolved relative to the base URL's path, while those with
     * one replace it from the host root.
     */
    @GetRequest("api/kingkong")
    Object getKingKong(SuspendCallback<? super BaseBean<List<KingKongData>>> continuation);

    /**
     * The type query value matches the codes the ad manager sends: "1" splash, "2" dialog, "3"
     * banner.
     */
    @GetRequest("/api/ad")
    Object getAds(@QueryParam("type") String str, SuspendCallback<? super BaseBean<List<ShaHeAdInfoData>>> continuation);

    @GetRequest("/api/attribution")
    Object getDeviceInfo(@QueryParam("ip") String str, SuspendCallback<? super BaseBean<DeviceInfo>> continuation);

    @GetRequest("/api/version/info")
    Object getVersionInfo(@QueryParam("version") String str, @QueryParam("plat") String str2, SuspendCallback<? super BaseBean<VersionInfo>> continuation);

    @GetRequest("api/proxy-configs/active")
    Object getProxyConfigs(SuspendCallback<? super BaseBean<List<NetProxyData>>> continuation);

    @GetRequest("/api/engine")
    Object getSearchEngines(SuspendCallback<? super BaseBean<List<SearchEgineBean>>> continuation);

    @GetRequest("/api/recommendationWords")
    Object getRecommendWords(SuspendCallback<? super BaseBean<List<RecommendWordBean>>> continuation);

    @GetRequest("/api/recommendation")
    Object getRecommendations(SuspendCallback<? super BaseBean<List<RecommendBean>>> continuation);

    /**
     * The full URL is passed at call time; the response body is streamed rather than read into
     * memory, so the caller must close it.
     */
    @GetRequest
    @StreamingBody
    Object getUrl(@UrlParam String str, @HeaderMapParam Map<String, String> map, SuspendCallback<? super ResponseBody> continuation);

    @GetRequest("/api/by-access-code")
    Object verifyAccessCode(@QueryParam("accesscode") String str, SuspendCallback<? super BaseBean<VerifyBean>> continuation);

    @GetRequest("/api/navigation/bar")
    Object getNavigationBar(SuspendCallback<? super BaseBean<List<NavigationBean>>> continuation);
}
