/*
 * Passes the task's file to success when the end cause's text is "COMPLETED", and null otherwise.
 * A completed task with no info also yields null.
 */
package com.qualenor.browser.utils

import app.cause.TaskEndCause
import app.task.FileDownloadTask

suspend fun taskResultCoroutine(
    cause: TaskEndCause,
    success: SuccessCallback,
    task: FileDownloadTask,
) {
    if (cause.toString() == "COMPLETED") {
        success(task.getInfo()?.getFile())
    } else {
        success(null)
    }
}
