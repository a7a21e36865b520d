package com.qualenor.browser.utils

/** The resource log PageMenuActionHandler reads: the request log DownloadListener2 keeps. */
typealias AssetLogManager = DownloadListener2
