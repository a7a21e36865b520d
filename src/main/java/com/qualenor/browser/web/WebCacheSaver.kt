/*
 * Downloads url.element through the client's ApiService, sending the original request headers,
 * into sourceFile. It then renames sourceFile to cacheFile, which is what CacheWebViewClient
 * checks for. Any exception is printed, and both files are marked for deletion on exit.
 */
package com.qualenor.browser.web

import android.webkit.WebResourceRequest
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

class WebCacheSaver(val sourceFile:File, val client:CacheWebViewClient, val url:Ref.ObjectRef<String>, val webRequest:WebResourceRequest, val cacheFile:File){
    suspend fun save(){
        try {
            if(!sourceFile.exists()){
                sourceFile.parentFile?.mkdirs()
                sourceFile.createNewFile()
            }
            client.httpClient.value.getUrl(url.element, webRequest.requestHeaders).byteStream()?.use {inputStream->
                val text=inputStream.readBytes()
                FileOutputStream(sourceFile).use {outputStream->
                    outputStream.write(text)
                }
            }
            sourceFile.renameTo(cacheFile)
        } catch (e: Exception) {
            e.printStackTrace()
            sourceFile.deleteOnExit()
            cacheFile.deleteOnExit()
        }
    }
}
