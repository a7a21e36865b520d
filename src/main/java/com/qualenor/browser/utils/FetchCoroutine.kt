/*
 * Enqueues a task for the URL, with no file name, using a listener that holds the progress and
 * success callbacks and the constant 1.
 */
package com.qualenor.browser.utils

suspend fun fetchCoroutine(
    downloadHelper: DownloadHelper,
    url: String,
    progress: SuccessCallback,
    success: SuccessCallback,
) {
    downloadHelper.createTask(url, null).enqueue(
        DownloadListener2(
            downloadHelper,
            progress,
            success,
            1,
        )
    )
}
