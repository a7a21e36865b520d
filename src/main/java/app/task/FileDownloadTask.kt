package app.task

/** OkDownload's task, under the name taskResultCoroutine gives it. */
typealias FileDownloadTask = com.liulishuo.okdownload.DownloadTask
