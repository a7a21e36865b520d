package com.qualenor.browser.scan

import ApiServer
import com.qualenor.browser.net.NetworkHolder
import retrofit2.Retrofit
import java.nio.file.Path

/**
 * The API server stand-in for tests that start the app's screens, one for the whole run. The app's
 * client keeps the address it was first built with (NetworkHolder.sharedLazy), so when another test
 * built it first, the stand-in takes that address's port.
 */
object TestApi {
    val server: ApiServer = run {
        val retrofit = (NetworkHolder.sharedLazy.value as NetworkHolder).retrofit as Lazy<*>
        val port = if (retrofit.isInitialized()) (retrofit.value as Retrofit).baseUrl().port else 0
        ApiServer(port, Path.of("stubs/server/api-data.tsv")).also { System.setProperty("api.base.url", it.base) }
    }
}
