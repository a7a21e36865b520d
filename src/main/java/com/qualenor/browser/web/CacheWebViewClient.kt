/*
 * Intercepts WebView resource requests and serves them from bundled assets, from Glide's download
 * cache or from a disk cache under filesDir/webCache. shouldInterceptRequest tries asset URLs
 * first and then picks a path by file extension. Images go through Glide. css, json and woff files
 * are fetched once by WebCacheSaver through the lazy httpClient and then read from disk. A null
 * result falls back to the default loading. Navigation hands tel, sms and mailto links to other
 * apps and loads only http and https itself.
 */
package com.qualenor.browser.web

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.util.Log
import android.webkit.MimeTypeMap
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bumptech.glide.Glide
import com.qualenor.browser.net.ApiService
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import okio.ByteString.Companion.encodeUtf8

open class CacheWebViewClient : WebViewClient() {
    companion object{
        /**
         *  根据 URL 的扩展名获取 MIME 类型
         */
        fun getMimeType(url: String): String{
            return try {
                val ext = MimeTypeMap.getFileExtensionFromUrl(url)
                if (ext.isBlank() || ext == "null") return "*/*"
                if (ext == "json") return "application/json"
                val mimeTypeMap = MimeTypeMap.getSingleton()
                mimeTypeMap.getMimeTypeFromExtension(ext) ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                "*/*"
            }
        }
    }
    /**
     * Created on first use, by WebCacheSaver, and then reused for later downloads.
     */
    val httpClient = lazy { app.core.ValueSupplier(21).invoke() as ApiService }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Only main-frame failures reach the older four-argument callback, so errors in
        // subresources are ignored.
        if (request.isForMainFrame){
            super.onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        //证书错误时取消加载
        handler.cancel()
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        Log.e("aaaa", "consoleMessage request:${request.url}")
        var webResourceResponse: WebResourceResponse? = null//覆写shouldInterceptRequest
        val requestUrl = request.url.toString()
        if(requestUrl.startsWith("file:///android_asset/")){
            val context = view.context
            val url = request.url.toString()
            try {
                val resourceName = url.substring(url.lastIndexOf("/") + 1)
                val resourceType = url.substring(url.lastIndexOf(".") + 1)
                val mimeType = getMimeType(url)
                val stream: InputStream = context.assets.open("$resourceType/$resourceName")
                webResourceResponse = WebResourceResponse(mimeType, "UTF-8", stream)
                //解决跨域问题
                val header: MutableMap<String, String> = HashMap()
                header["access-control-allow-origin"] = "*"
                webResourceResponse.responseHeaders = header
            } catch (e: Exception) {
                e.printStackTrace()
                webResourceResponse = null
            }
            // If the asset can't be opened, the request goes on to the extension checks and then
            // to default loading.
            if (webResourceResponse != null) return webResourceResponse
        }

        val ext = MimeTypeMap.getFileExtensionFromUrl(request.url.toString())
        var maintypeJava = ""
        // Only these extensions are intercepted, and every other request goes straight to the
        // default handling.
        if (ext == "ico" || ext == "bmp" || ext == "gif" || ext == "jpeg" || ext == "jpg" || ext == "png" || ext == "svg" ||
                ext=="css"||ext=="json"|| ext=="woff") {
            //使用 MIME type 表示文档的类型和格式
            val context = view.context
            // The URL is wrapped in a Ref so it can be passed to WebCacheSaver, which reads
            // url.element.
            val url = Ref.ObjectRef<String>()
            url.element = request.url.toString()
            val mimeType = getMimeType(url.element)
            val requestExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(request.url.toString())
            if (requestExtensionFromUrl == "ico" || requestExtensionFromUrl == "bmp" || requestExtensionFromUrl == "gif" || requestExtensionFromUrl == "jpeg" || requestExtensionFromUrl == "jpg" || requestExtensionFromUrl == "png" || requestExtensionFromUrl == "svg") {
                try {
                    // submit().get() blocks the request thread until Glide has the downloaded
                    // file. A failure leaves the response null, so the default loading takes over.
                    val file = Glide.with(context).downloadOnly().load(url.element).submit().get()
                    val stream: InputStream = FileInputStream(file)
                    val webResourceResponse2 = WebResourceResponse(mimeType, "UTF-8", stream)
                    //解决跨域问题
                    val header: MutableMap<String, String> = HashMap()
                    header["access-control-allow-origin"] = "*"
                    webResourceResponse2.responseHeaders = header
                    webResourceResponse = webResourceResponse2
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    webResourceResponse = null
                }
            } else {
                // The finished cache file is named "success-" plus the MD5 hex of the URL. The
                // download is first written to the same name without the prefix and then renamed,
                // so a "success-" file stands for a completed write.
                val storePath: String = context.filesDir.absolutePath + "/webCache"
                val cacheFile = File(StringBuilder().append(storePath).append(File.separator).append("success-").append(url.element.encodeUtf8().md5().hex()).toString())
                //缓存不存在时候保存到本地
                if(!cacheFile.exists()||!cacheFile.isFile){//缓存不存在,保存cache
                    val path=StringBuilder()
                        .append(storePath)
                        .append(File.separator)
                        .append(url.element.encodeUtf8().md5().hex()).toString()
                    val sourceFile=File(path)
                    //协程保存
                    runBlocking() {
                        WebCacheSaver(sourceFile,this@CacheWebViewClient,url,request,cacheFile).save()
                    }
                }
                // This is checked again because the save swallows its exceptions, and without a
                // file the request falls back to the network.
                if(cacheFile.exists()&&cacheFile.isFile){//缓存存在时读取， 不存在时使用HTTP请求
                    Log.e("aaaa", "aaaa 命中文件！！！ cacheFile：${cacheFile.name}")
                    maintypeJava=mimeType
                    val stream: InputStream = FileInputStream(cacheFile)
                    val webResourceResponse2 = WebResourceResponse(maintypeJava, "UTF-8", stream)
                    //解决跨域问题
                    val header: MutableMap<String, String> = HashMap()
                    header["access-control-allow-origin"] = "*"
                    webResourceResponse2.responseHeaders = header
                    webResourceResponse = webResourceResponse2
                } else {
                    webResourceResponse = null
                }

            }
        }
        return webResourceResponse ?: super.shouldInterceptRequest(view, request)
    }
    /**
     * The newer callback delegates to the string overload so that both API paths use the same
     * scheme rules.
     */
    @Suppress("deprecation")
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        Log.e("aaaa", "aaaa download shouldOverrideUrlLoading url:${request.url}")
        return shouldOverrideUrlLoading(view, request.url.toString())
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // A missing handler app is ignored. true stops the WebView from loading these schemes
        // itself.
        if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:")) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                view.context.startActivity(intent)
            } catch (ignored: ActivityNotFoundException) {

            }
            return true
        } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
            // Every other scheme that isn't http or https is dropped without any action, and false
            // lets the WebView load the http and https URLs.
            return true
        }
        return false
    }

}
