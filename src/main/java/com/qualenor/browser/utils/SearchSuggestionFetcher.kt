/*
 * Fetches search suggestions for a key over HTTP and passes the buffered response to the parser on
 * the main thread. execute blocks the calling thread until the response arrives. Any exception,
 * including a failed connection, is printed and becomes an empty list delivered on Main.
 */
package com.qualenor.browser.utils

import java.net.URLEncoder
import okhttp3.Request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun fetchSearchSuggestions(
    key: String,
    crossinline callback: SuccessCallback
) {
    try {
        val client = HttpClientHolder.client.value
        // The suggest.url system property can replace the base URL; the key is UTF-8 URL-encoded
        // and appended directly to it.
        val request = Request.Builder()
            .url(System.getProperty("suggest.url", "https://sp0.baidu.com/5a1Fazu8AA54nxGko9WTAnF6hhy/su?wd=") + URLEncoder.encode(key, "UTF-8"))
            .build()
        // A non-2xx status does not throw here, so its body still goes to the parser.
        val response = client.newCall(request).execute()
        // The body is buffered here, so the parser on Main reads it from memory.
        val buffered = response.use { it.newBuilder().body(it.peekBody(Long.MAX_VALUE)).build() }
        withContext(Dispatchers.Main) {
            parseSearchSuggestions(buffered, callback)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            emptySuggestions(callback)
        }
    }
}
