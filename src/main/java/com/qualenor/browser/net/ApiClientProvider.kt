/*
 * Builds one of two network objects on demand, selected by kind: 0 yields a Retrofit instance and
 * any other value yields an OkHttpClient. The Retrofit path takes its client from
 * dependencies.apiService, so that holder must supply an OkHttpClient before kind 0 is invoked, or
 * the cast throws. Callers receive Any and must cast the result themselves.
 */
package com.qualenor.browser.net

import com.google.gson.Gson
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClientProvider(private val dependencies: NetworkHolder, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            // Retrofit 初始化
            0 -> {
                // The base URL comes from the api.base.url system property, with a fixed fallback,
                // and responses are parsed by a plain Gson instance.
                val builder = Retrofit.Builder()
                // 添加公共的 URL 前缀
                builder.baseUrl(System.getProperty("api.base.url", "https://api.service.example"))
                // 添加 Json 转换器
                builder.addConverterFactory(
                    GsonConverterFactory.create(
                        Gson()
                    )
                )
                // 添加 OkHttpClient 配置
                builder.client(dependencies.apiService.value as OkHttpClient)

                return builder.build()
            }

            // OkHttpClient 初始化
            else -> {
                // 获取公共的请求头拦截器
                val headerInterceptor = HeaderInterceptor()

                // Connect, read and write timeouts are each 40 seconds, and HeaderInterceptor adds
                // the common headers to every request.
                val builder = OkHttpClient.Builder()
                // 连接超时时间
                builder.connectTimeout(40, TimeUnit.SECONDS)
                // 读取超时时间
                builder.readTimeout(40, TimeUnit.SECONDS)
                // 写入超时时间
                builder.writeTimeout(40, TimeUnit.SECONDS)
                // 添加请求头拦截器
                builder.addInterceptor(headerInterceptor)
                try {
                    val trustManagerFactory = TrustManagerFactory.getInstance(
                        TrustManagerFactory.getDefaultAlgorithm()
                    )
                    // Passing a null KeyStore makes the factory use the platform's default trust
                    // store.
                    trustManagerFactory.init(null as KeyStore?)
                    val trustManagerList = trustManagerFactory.trustManagers

                    // Only the first trust manager is handed to OkHttp, so it must be an
                    // X509TrustManager; otherwise the exception thrown here is caught below.
                    if (trustManagerList[0] !is X509TrustManager) {
                        throw IllegalStateException(
                            "Unexpected default trust managers:" + trustManagerList.contentToString()
                        )
                    }
                    val trustManager = trustManagerList[0] as X509TrustManager

                    // 用上面得到的 trustManagerList 生成 SSL socket factory
                    val sslContext = SSLContext.getInstance("SSL")
                    sslContext.init(null, trustManagerList, SecureRandom())
                    val sslSocketFactory = sslContext.socketFactory

                    // 用上面得到的 trustManager 和 sslSocketFactory 构建 并绑定在 OkHttpClient 中
                    builder.sslSocketFactory(sslSocketFactory, trustManager)
                } catch (e: Exception) {
                }
                // If any step in the try block fails, the exception is dropped and the client
                // keeps OkHttp's default TLS configuration.
                return builder.build()
            }
        }
    }
}
