package com.qualenor.browser.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.core.ValueSupplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * The OkHttp client of the search suggestions, and the request that fetches them.
 */
object HttpClientHolder {
    val client: Lazy<OkHttpClient> = lazy { ValueSupplier(20).invoke() as OkHttpClient }

    /** Fetches the suggestions for key off the main thread while owner lives; callback gets the list. */
    fun searchSuggest(owner: LifecycleOwner?, key: String, callback: (Any?) -> Unit) {
        owner?.lifecycleScope?.launch(Dispatchers.IO) {
            fetchSearchSuggestions(key) { callback(it) }
        }
    }
}
