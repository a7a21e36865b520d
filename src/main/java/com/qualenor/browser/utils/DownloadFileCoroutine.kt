/*
 * Starts a file download by building a task through DownloadHelper and enqueuing it with a
 * DownloadListener2 that carries the DownloadInfo, expected size and constant 2.
 */
package com.qualenor.browser.utils

import app.model.DownloadInfo

suspend fun downloadFileCoroutine(
    downloadHelper: DownloadHelper,
    url: String,
    fileName: String?,
    downloadInfo: DownloadInfo,
    size: Long?,
) {
    DownloadHelper.createDownloadTask(downloadHelper, url, fileName).enqueue(
        DownloadListener2(
            downloadHelper,
            downloadInfo,
            size,
            2,
        )
    )
}
