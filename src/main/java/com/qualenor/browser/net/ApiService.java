/*
 * Retrofit interface to the app's backend. Each method is a Kotlin suspend function as seen from
 * Java, so it returns Object and takes a Continuation that receives the parsed body, which is
 * usually wrapped in BaseBean. Query parameters are appended to the path; getUrl instead takes a
 * full URL and headers per call.
 */
package com.qualenor.browser.net;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;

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

public interface ApiService {
    @POST("/api/pointSave")
    Object postPointSave(@Body RequestBody requestBody, Continuation<? super BaseBean<Object>> continuation);

    /**
     * Parsed straight into IpInfo with no BaseBean wrapper, so this endpoint's JSON has a
     * different shape.
     */
    @GET("/json")
    Object getIpInfo(Continuation<? super IpInfo> continuation);

    /**
     * Without a leading slash, Retrofit resolves this relative to the base URL's path, while
     * slash-led paths start at the host root.
     */
    @GET("api/kingkong")
    Object getKingKong(Continuation<? super BaseBean<List<KingKongData>>> continuation);

    @GET("/api/ad")
    Object getAds(@Query("type") String str, Continuation<? super BaseBean<List<ShaHeAdInfoData>>> continuation);

    @GET("/api/attribution")
    Object getDeviceInfo(@Query("ip") String str, Continuation<? super BaseBean<DeviceInfo>> continuation);

    /**
     * For example, getVersionInfo("5", "a") requests /api/version/info?version=5&plat=a.
     */
    @GET("/api/version/info")
    Object getVersionInfo(@Query("version") String str, @Query("plat") String str2, Continuation<? super BaseBean<VersionInfo>> continuation);

    @GET("api/proxy-configs/active")
    Object getProxyConfigs(Continuation<? super BaseBean<List<NetProxyData>>> continuation);

    @GET("/api/engine")
    Object getSearchEngines(Continuation<? super BaseBean<List<SearchEgineBean>>> continuation);

    @GET("/api/recommendationWords")
    Object getRecommendWords(Continuation<? super BaseBean<List<RecommendWordBean>>> continuation);

    @GET("/api/recommendation")
    Object getRecommendations(Continuation<? super BaseBean<List<RecommendBean>>> continuation);

    @GET
    @Streaming
    Object getUrl(@Url String str, @HeaderMap Map<String, String> map, Continuation<? super ResponseBody> continuation);

    @GET("/api/by-access-code")
    Object verifyAccessCode(@Query("accesscode") String str, Continuation<? super BaseBean<VerifyBean>> continuation);

    @GET("/api/navigation/bar")
    Object getNavigationBar(Continuation<? super BaseBean<List<NavigationBean>>> continuation);
}
