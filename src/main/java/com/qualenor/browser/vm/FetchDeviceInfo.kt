package com.qualenor.browser.vm

import app.dispatch.AppContextHolder
import com.google.gson.Gson
import com.qualenor.browser.base.bean.BaseBean
import com.qualenor.browser.base.bean.DeviceInfo
import com.qualenor.browser.net.ApiService
import com.qualenor.browser.net.NetworkHolder
import com.qualenor.browser.utils.NativeConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class FetchDeviceInfo {
    suspend operator fun invoke(): BaseBean<DeviceInfo> {
        val repository = NetworkHolder.sharedLazy
        val netManager = AppContextHolder.getNetManager()
        val dnsUrl = NativeConfig.instance.getValueSix()
        // Retrofit instances are cached per address, so repeated calls with the same address reuse
        // one instance.
        val retrofit = if (!dnsUrl.isNullOrEmpty()) {
            // 按该地址缓存 Retrofit 实例
            netManager.retrofitCache.getOrPut(dnsUrl) {
                Retrofit.Builder()
                    .baseUrl(dnsUrl)
                    .client(netManager.apiService)
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .build()
            }
        } else {
            netManager.mRetrofit
        }
        val ipInfo = retrofit.create(ApiService::class.java).getIpInfo()
        // When the IP lookup gives nothing, the device info is requested with an empty IP.
        val ip = ipInfo?.ip ?: ""
        return AppContextHolder.getNetManager().getService().getDeviceInfo(ip)
    }
}
