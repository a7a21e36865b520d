package com.qualenor.browser.net

import ApiServer
import android.os.Looper
import com.qualenor.browser.base.bean.SearchEgineBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's own Retrofit client (NetworkHolder -> ApiClientProvider -> HeaderInterceptor), pointed at
 * the stand-in by api.base.url.
 */
@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {
    companion object {
        // Shared by the test classes: the app's client keeps the address it was first given
        private val server = ApiServer.shared()
    }

    private val api = (NetworkHolder.sharedLazy.value as NetworkHolder).service

    @Test
    fun requesterDeliversSearchEnginesOnMain() {
        val requester = RecommendTypeRequester()
        requester.scope = CoroutineScope(Dispatchers.IO)
        var engines: List<*>? = null
        requester.onData = { data: Any? -> engines = data as List<*> }
        val fetch: suspend () -> Any? = { api.getSearchEngines() }
        @Suppress("UNCHECKED_CAST")
        requester.requestRecommendTypes(fetch as Function1<Any?, Any?>)
        // The request runs on IO, the result comes through the main looper.
        repeat(500) { if (engines == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(listOf("Bing", "DuckDuckGo", "Baidu"), engines!!.map { (it as SearchEgineBean).name })
    }

    @Test
    fun fetchesAdsOfOneType() = runBlocking {
        val ads = api.getAds("1")
        assertEquals(200, ads.code)
        assertEquals(listOf("101", "102"), ads.data.map { it.id })
        assertEquals(server.base + "/img/splash-one.png", ads.data[0].materialUrl)
    }

    @Test
    fun storesPostedReport() = runBlocking {
        // ReportSender's request: the encrypted report as text/plain (the cipher's values are native).
        server.points.clear()
        val sent = api.postPointSave("AAAA-report_".toRequestBody("text/plain".toMediaTypeOrNull()))
        assertEquals(200, sent.code)
        assertEquals(listOf("AAAA-report_"), server.points)
    }
}
