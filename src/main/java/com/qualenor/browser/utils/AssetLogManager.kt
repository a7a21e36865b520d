package com.qualenor.browser.utils

/** The resource log MenuActionHandler2 reads: the request log DownloadListener2 keeps. */
typealias AssetLogManager = DownloadListener2
