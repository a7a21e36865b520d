/*
 * Fetches device info in two calls. First it looks up the client IP through a Retrofit whose base
 * URL is NativeConfig.valueSix when that is non-empty, or through the shared default Retrofit
 * otherwise. Then it passes that IP to getDeviceInfo on the main service, sending an empty string
 * when the response or its IP is null.
 */
package com.qualenor.browser.vm

import app.dispatch.AppContextHolder
import com.google.gson.Gson
import com.qualenor.browser.base.bean.BaseBean
import com.qualenor.browser.base.bean.DeviceInfo
import com.qualenor.browser.net.ApiService
import com.qualenor.browser.net.NetworkHolder
import com.qualenor.browser.utils.a_2 as NativeConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class FetchDeviceInfo {
    suspend operator fun invoke(): BaseBean<DeviceInfo> {
        val repository = NetworkHolder.sharedLazy
        val netManager = AppContextHolder.getNetManager()
        val dnsUrl = NativeConfig.valueSix
        val retrofit = if (!dnsUrl.isNullOrEmpty()) {
            // 按该地址缓存 Retrofit 实例
            (netManager.cache as HashMap<String, Retrofit>).getOrPut(dnsUrl) {
                Retrofit.Builder()
                    .baseUrl(dnsUrl)
                    .client(netManager.apiService.value as OkHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .build()
            }
        } else {
            (netManager.retrofit as Lazy<*>).value as Retrofit
        }
        val ipInfo = retrofit.create(ApiService::class.java).getIpInfo()
        val ip = ipInfo?.ip ?: ""
        return AppContextHolder.getNetManager().getService().getDeviceInfo(ip)
    }
}
