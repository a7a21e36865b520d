/*
 * Queues and runs file downloads through OkDownload, tracking each one in three places: a Room
 * record found by file name, a DownloadInfo in the process-wide AppState.downloadList, and this
 * helper's running or pending queue. enqueueDownload checks the Room record for duplicates, then
 * picks or builds the DownloadInfo. It marks it NoStarted through updateTaskStatus, then either
 * starts it on an IO coroutine or parks it when two are already running. createDownloadTask builds
 * tasks that save into downloadDir, and deleteTask removes the file, Room row and list entry for a
 * file name.
 */
package com.qualenor.browser.utils

import android.net.Uri
import android.util.Log
import app.core.AppState
import app.core.ValueSupplier
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import app.model.DownloadInfo
import app.model.LoadInfo
import com.qualenor.browser.db.WebRoomDatabase
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadHelper {

    /**
     * Downloads parked by enqueueDownload once maxConcurrent are running, kept in arrival order
     * because offer appends at the tail.
     */
    val pendingTasks = LinkedList<DownloadInfo>()

    /**
     * Read and written inside synchronized(runningTasks), so the size check and the add happen as
     * one step.
     */
    val runningTasks = ArrayList<DownloadInfo>()

    /**
     * Compared with runningTasks.size: with two running, a third enqueueDownload call goes to
     * pendingTasks instead of launching.
     */
    val maxConcurrent = 2

    /**
     * Downloads one file outside the download list (the upgrade APK): onProgress gets the percent,
     * onDone the File (ActionCallback 4 reads one) from the path DownloadListener2 type 1 reports,
     * or null when it failed.
     */
    fun download(url: String, onProgress: (Any?) -> Any?, onDone: (Any?) -> Any?) {
        val onEnd = { path: String? -> onDone(path?.let { File(it) }) }
        createDownloadTask(this, url, null).enqueue(DownloadListener2(this, onProgress, onEnd, 1))
    }

    /** A download the user confirmed (AddDownloadTask): enqueueDownload under the name its caller uses. */
    fun createDownloadInfo(url: String, fileName: String?, totalBytes: Long?, loadInfo: DownloadInfo?): DownloadInfo? =
        enqueueDownload(url, fileName, totalBytes, loadInfo)

    /** Loads the stored download records into the shared list (ValueSupplier 19), once a process. */
    fun init() {
        AppState.init()
    }

    companion object {

        /**
         * The same list object as AppState.downloadList, so removals made by deleteTask are seen
         * by every holder of that list.
         */
        val activeTasks = AppState.downloadList

        /** The shared download list, under the name AddDownloadTask reads it by. */
        val downloadList: ArrayList<DownloadInfo> get() = activeTasks

        val instance = DownloadHelper()

        /**
         * Worked out again on each read: the app's external files directory "app" when available,
         * else a fixed path under the app's package.
         */
        val downloadDir get() = AppState.getApp().getExternalFilesDir("app")?.absolutePath?: "/storage/emulated/0/Android/data/com.qualenor.browser/files/app"


        /**
         * Returns the whole percent, truncated: offset 512 of length 1024 gives 512.00 / 1024 =
         * 0.50, times 100 = 50. A missing length counts as 1 and a missing offset as 0; a zero
         * length makes divide throw, which returns null.
         */
        fun getProgressPercent(downloadHelper: DownloadHelper, downloadRequest: DownloadTask): Int? {
            try {
                val downloadBytes =
                    BigDecimal((downloadRequest.info?.totalOffset ?: 0L).toString())
                        .setScale(
                            2
                        )
                val totalBytes =
                    BigDecimal((downloadRequest.info?.totalLength ?: 1L).toString())
                val progress = downloadBytes
                    .divide(
                        totalBytes,
                        RoundingMode.DOWN
                    )
                    .multiply(BigDecimal("100"))
                return progress.toInt()
            } catch (e: Exception) {
                return null
            }
        }


        /**
         * Builds but does not start a task saving url into downloadDir; fileName goes to
         * setFilename as given, and a null url throws at the !! before any task exists.
         */
        fun createDownloadTask(downloadHelper: DownloadHelper, url: String?, fileName: String?): DownloadTask {

            val downloadDir = downloadDir

            Log.d("DownloadManager: ", "createDownloadTask: ++++++++++++++++ " + File(downloadDir).exists() + " , " + File(downloadDir).isDirectory() + " ,  " + (fileName == null || fileName.isEmpty()) + " , " + fileName + " , " + url)

            // 创建下载请求
            val downloadUri = Uri.fromFile(File(downloadDir))

            val isDestinatedToADirectory = (fileName == null || fileName.isEmpty())

            if (downloadUri.scheme != "file") {
                throw IllegalArgumentException("Uri isn't file scheme we can't let filename from response")
            }

            val destinationUri = downloadUri

            val destinationFilename = fileName

            return DownloadTask.Builder(url!!, destinationUri).setFilename(destinationFilename).build()
        }

        fun cancelTaskById(taskId: Int) {
            OkDownload.with().downloadDispatcher().cancel(taskId)
        }

        /**
         * Deletes the file at apkPath if it is a regular file and the Room row with the same
         * fileName, then removes the first matching activeTasks entry and returns true. Returns
         * false if downloadInfo or its fileName is null, or if no list entry matches.
         */
        fun deleteTask(downloadInfo: DownloadInfo?): Boolean {
            downloadInfo?.apkPath?.let {
                val file = File(it)
                if (file.isFile && file.exists()) {
                    file.delete()
                }
            }
            downloadInfo?.fileName?.let {
                AppState.getApp()
                val webRoomDatabase = WebRoomDatabase.instance
                val loadInfo = webRoomDatabase.loadInfoDao().queryByFileName(it)
                if (loadInfo != null) {
                    AppState.getApp()
                    webRoomDatabase.loadInfoDao().delete(loadInfo)
                }
                for (item in activeTasks) {
                    if (item.fileName == downloadInfo.fileName) {
                        return activeTasks.remove(item)
                    }
                }
            }
            return false
        }

        fun updateTaskStatus(downloadInfo: DownloadInfo, downloadState: String) {
            // Locking on the DownloadInfo keeps two updates for one download from interleaving;
            // the Room row is written first and the listener runs last, so it reads the new state.
            synchronized(downloadInfo) {
                downloadInfo.fileName?.let {
                    AppState.getApp()
                    val webRoomDatabase = WebRoomDatabase.instance
                    val loadInfo = webRoomDatabase.loadInfoDao().queryByFileName(it)
                    if (loadInfo != null) {
                        loadInfo.state = downloadState
                        AppState.getApp()
                        webRoomDatabase.loadInfoDao().update(loadInfo)
                    }
                }
                downloadInfo.state = downloadState
                downloadInfo.listener?.invoke()
            }
        }


    }


    /**
     * Returns null when the Room record for fileName is LoadCompleted, otherwise the DownloadInfo
     * it started or queued. A missing record is inserted as NoStarted with the extension after the
     * last dot: "a.tar.gz" gives "gz".
     */
    fun enqueueDownload(url: String, fileName: String?, totalBytes: Long?, loadInfo: DownloadInfo?): DownloadInfo? {

        // 检查任务是否重复
        AppState.getApp()
        val webRoomDatabase = WebRoomDatabase.instance
        val local = webRoomDatabase.loadInfoDao().queryByFileName(fileName)
        if (local != null) {
            if (local.state == "LoadCompleted") {
                return null
            }else {
                Log.d("DownloadManager: ", "deleteFile: ++++++++++ " + local.apkPath + " , " + local.url)
            }
        }else {
            AppState.getApp()
            val loadInfo = LoadInfo(
                0L,
                fileName,
                if (fileName != null) fileName.split(".").last() else null,
                System.currentTimeMillis(),
                url,
                totalBytes,
                "NoStarted",
                "$downloadDir/$fileName",
                0
            )
            webRoomDatabase.loadInfoDao().insert(loadInfo)
        }

        // 创建下载记录
        val downloadInfo = loadInfo ?: activeTasks.filter { it.fileName == fileName }.let {
            if (it.isNotEmpty()) it[0] else DownloadInfo(
                fileName,
                if (fileName != null) fileName.split(".").last() else null,
                System.currentTimeMillis(),
                url,
                count = totalBytes,
                state = null,
                apkPath = "$downloadDir/$fileName",
                failProgress = null
            )
        }

        // 初始状态设为未开始
        updateTaskStatus(downloadInfo, "NoStarted")

        // Checking and adding under one lock keeps two callers from both taking the last free slot
        // and pushing runningTasks past maxConcurrent.
        synchronized(runningTasks) {
            // 已达到并发限制，加入等待队列
            if (runningTasks.size >= maxConcurrent) {
                pendingTasks.offer(downloadInfo)
                return downloadInfo
            }
            runningTasks.add(downloadInfo)
        }

        // 未达到并发限制，直接启动下载
        CoroutineScope(Dispatchers.IO).launch { downloadFileCoroutine(this@DownloadHelper, url, fileName, downloadInfo, totalBytes) }

        return downloadInfo
    }


}
