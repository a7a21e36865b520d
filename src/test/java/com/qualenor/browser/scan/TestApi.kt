package com.qualenor.browser.scan

import ApiServer

/** The API server stand-in for tests that start the app's screens: the run's one (ApiServer.shared). */
object TestApi {
    val server: ApiServer get() = ApiServer.shared()
}
