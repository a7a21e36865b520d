package com.qualenor.browser.net

import ApiServer
import com.google.gson.Gson
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's ApiService, with the Retrofit and Gson setup of ApiClientProvider (kept out of the build
 * until NetworkHolder's c.kt and ValueSupplier come in), pointed at the stand-in by api.base.url.
 */
class ApiServiceTest {
    private val server = ApiServer(0, Path.of("stubs/server/api-data.tsv"))
    private val api = run {
        System.setProperty("api.base.url", server.base)
        Retrofit.Builder().baseUrl(System.getProperty("api.base.url", "https://api.service.example"))
            .addConverterFactory(GsonConverterFactory.create(Gson())).build().create(ApiService::class.java)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun fetchesSearchEnginesAndAdsOfOneType() = runBlocking {
        val engines = api.getSearchEngines()
        assertEquals(200, engines.code)
        assertEquals(listOf("Bing", "DuckDuckGo", "Baidu"), engines.data.map { it.name })
        val ads = api.getAds("1")
        assertEquals(listOf("101", "102"), ads.data.map { it.id })
        assertEquals(server.base + "/img/splash-one.png", ads.data[0].materialUrl)
    }

    @Test
    fun storesPostedReport() = runBlocking {
        // ReportSender's request: the encrypted report as text/plain (the cipher's values are native).
        val sent = api.postPointSave("AAAA-report_".toRequestBody("text/plain".toMediaTypeOrNull()))
        assertEquals(200, sent.code)
        assertEquals(listOf("AAAA-report_"), server.points)
    }
}
