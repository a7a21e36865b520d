package app.cause

/** OkDownload's end cause, under the name taskResultCoroutine gives it. */
typealias TaskEndCause = com.liulishuo.okdownload.core.cause.EndCause
