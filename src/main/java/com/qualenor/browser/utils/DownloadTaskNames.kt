package com.qualenor.browser.utils

/** DownloadHelper's task for [url], under the name fetchCoroutine calls. */
fun DownloadHelper.createTask(url: String, fileName: String?) = DownloadHelper.createDownloadTask(this, url, fileName)
