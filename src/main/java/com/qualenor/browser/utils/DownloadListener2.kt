/*
 * Receives okdownload callbacks for one task and routes them by type. Type 1 forwards progress and
 * the final file path to callbacks on the main thread. Other types update a DownloadInfo's status,
 * progress handler and stored record, then free a slot in the helper's running list and start the
 * next pending task. A separate no-arg singleton reuses the same three fields as two extension
 * lists and an item list, which filterByVideoExtension and isImageExtension read. What each field
 * holds depends on the constructor used, so each cast below only holds for the matching instance.
 */
package com.qualenor.browser.utils

import android.util.Log
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.qualenor.browser.R
import com.qualenor.browser.db.WebRoomDatabase
import app.core.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.model.DownloadInfo
import app.model.WebInfoBean
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Type 1 reports progress and the end of a task through callbacks; other types update the
 * [DownloadInfo], its database record and the download queue. The no-arg instance holds the
 * media extension lists and the collected items.
 */
@Suppress("UNCHECKED_CAST")
class DownloadListener2 : DownloadListener {
    /**
     * 1 means target is an (Int) -> Unit progress callback and payload is a (String?) -> Unit end
     * callback. Any other value means target is a DownloadInfo and payload is a nullable Long.
     */
    val type: Int
    /**
     * A DownloadHelper in the task constructor, but the video extension array in the no-arg
     * instance.
     */
    val owner: Any?
    val target: Any?
    val payload: Any?

    constructor(manager: DownloadHelper, target: Any?, payload: Any?, type: Int) {
        this.type = type
        this.owner = manager
        this.target = target
        this.payload = payload
    }

    /**
     * Type 0 sends every callback to the DownloadInfo branch, so this instance works with the
     * lookup methods below rather than as a task listener.
     */
    constructor() {
        type = 0
        owner = arrayOf(
            "mp4", "avi", "rmvb", "mp3", "wmv", "wav", "mov", "flv", "m4v", "mkv", "aiff", "webm", "m4a",
            "amr", "wma", "ogg"
        )
        target = arrayOf("jpeg", "png", "gif", "bmp", "tiff", "svg", "webp", "heic")
        payload = arrayListOf<WebInfoBean>()
    }

    /** The resources the pages requested (the no-arg instance's payload). */
    val items: ArrayList<WebInfoBean> get() = payload as ArrayList<WebInfoBean>

    companion object {
        @Volatile
        private var instance: DownloadListener2? = null

        // Double-checked locking: the volatile field lets the unlocked first read see a fully
        // built instance, and the second check inside the lock stops two threads from each
        // creating one.
        fun getInstance(): DownloadListener2 {
            return instance ?: synchronized(this) {
                instance ?: DownloadListener2().also { instance = it }
            }
        }
    }

    /**
     * Returns a new list of the items whose lowercased typeName is in the video list, so "MP4"
     * matches. A null typeName becomes "" and never matches. Holding the items lock while
     * iterating keeps other code that locks the same list from changing it mid-loop.
     */
    fun filterByVideoExtension(): ArrayList<WebInfoBean> {
        val result = arrayListOf<WebInfoBean>()
        val items = payload as ArrayList<WebInfoBean>
        val videoExtensions = owner as Array<String>
        synchronized(items) {
            items.forEach {
                val extension = it.typeName ?: ""
                val isMatch = synchronized(videoExtensions) { extension.lowercase() in videoExtensions }
                if (isMatch) result.add(it)
            }
            return result
        }
    }

    /**
     * Case-insensitive match against the image list: "PNG" matches, but "jpg" does not, since only
     * "jpeg" is listed.
     */
    fun isImageExtension(extension: String): Boolean {
        val imageExtensions = target as Array<String>
        return synchronized(imageExtensions) {
            extension.lowercase() in imageExtensions
        }
    }

    /**
     * Only DownloadInfo-backed tasks get a status change; type 1 just logs.
     */
    override fun taskStart(task: DownloadTask) {
        if (type != 1) {
            DownloadHelper.updateTaskStatus(target as DownloadInfo, "Loading")
        }
        Log.d("DownloadManager: ", "taskStart: ${task.filename}")
    }

    override fun connectTrialStart(task: DownloadTask, requestHeaderFields: MutableMap<String, MutableList<String>>) {
        Log.d("DownloadManager: ", "connectTrialStart: ")
    }

    override fun connectTrialEnd(
        task: DownloadTask,
        responseCode: Int,
        responseHeaderFields: MutableMap<String, MutableList<String>>
    ) {
        Log.d("DownloadManager: ", "connectTrialEnd: ")
    }

    override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {
        Log.d("DownloadManager: ", "downloadFromBeginning: ")
    }

    override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
        Log.d("DownloadManager: ", "downloadFromBreakpoint: ")
    }

    override fun connectStart(
        task: DownloadTask,
        blockIndex: Int,
        requestHeaderFields: MutableMap<String, MutableList<String>>
    ) {
        Log.d("DownloadManager: ", "connectStart: ")
    }

    override fun connectEnd(
        task: DownloadTask,
        blockIndex: Int,
        responseCode: Int,
        responseHeaderFields: MutableMap<String, MutableList<String>>
    ) {
        Log.d("DownloadManager: ", "connectEnd: ")
    }

    override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
        Log.d("DownloadManager: ", "fetchStart: ${task.info?.totalLength}")
    }

    override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
        try {
            // When the helper returns null, no callback is invoked this round.
            val progress = DownloadHelper.getProgressPercent(owner as DownloadHelper, task)
            // The logged ratio divides offset by length at scale 2, so 512 of 1024 shows 0.50. A
            // total length of 0 makes the division throw, the catch below takes it, and that
            // round's progress is not reported.
            Log.d(
                "DownloadManager: ",
                "fetchProgress: ---------------------- ${task.info?.totalOffset} , ${task.info?.totalLength} , ${
                    BigDecimal((task.info?.totalOffset ?: 0L).toString())
                        .setScale(2)
                        .divide(BigDecimal((task.info?.totalLength ?: 0L).toString()).setScale(2), RoundingMode.HALF_DOWN)
                        .setScale(2)
                } , $progress , $increaseBytes"
            )
            if (progress != null) {
                if (type == 1) {
                    val onProgress = target as (Int) -> Unit
                    // Each call launches on a new MainScope so the UI callback runs on the main
                    // thread while the download thread returns at once.
                    MainScope().launch(Dispatchers.Main) { onProgress(progress) }
                } else {
                    (target as DownloadInfo).onProgress?.invoke(
                        progress,
                        task.id,
                        BigDecimal(increaseBytes).setScale(2, BigDecimal.ROUND_UP).toFloat()
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
        // This fires at the end of each block, so 100 is reported per finished block, with 0 as
        // the byte-increase argument for DownloadInfo listeners.
        if (type == 1) {
            val onProgress = target as (Int) -> Unit
            MainScope().launch(Dispatchers.Main) { onProgress(100) }
        } else {
            (target as DownloadInfo).onProgress?.invoke(100, task.id, 0.0f)
        }
        Log.d("DownloadManager: ", "fetchEnd: $contentLength")
    }

    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        val manager = owner as DownloadHelper
        when (type) {
            1 -> {
                Log.d(
                    "DownloadManager: ",
                    "taskEnd: $cause , ${realCause?.message} , ${DownloadHelper.getProgressPercent(manager, task)} , ${task.info?.file?.absolutePath}"
                )
                // The file's absolute path is passed only on COMPLETED; any other cause gives
                // null.
                val onEnd = payload as (String?) -> Unit
                MainScope().launch(Dispatchers.Main) {
                    onEnd(if (cause == EndCause.COMPLETED) task.info?.file?.absolutePath else null)
                }
            }
            else -> {
                val info = target as DownloadInfo
                // store the total size once it is known
                if (info.count == null || info.count == 0L) {
                    // Runs only while count is null or 0, so a resumed task keeps the size first
                    // recorded. The in-memory count and the database record are both filled.
                    info.count = task.info?.totalLength
                    val id = info.fileName
                    if (id != null) {
                        val breakpointInfo = task.info
                        if (breakpointInfo != null) {
                            val totalLength = breakpointInfo.totalLength
                            AppState.getApp()
                            val database = WebRoomDatabase.instance
                            // The record is looked up by fileName; when none is found, the
                            // database is left unchanged.
                            val record = database.loadInfoDao().queryByFileName(id)
                            if (record != null) {
                                record.count = totalLength
                                AppState.getApp()
                                database.loadInfoDao().update(record)
                            }
                        }
                    }
                }
                Log.d(
                    "DownloadManager: ",
                    "taskEnd: $cause , ${realCause?.message} , ${DownloadHelper.getProgressPercent(manager, task)}"
                )
                // Handed unchanged to the next queued download; when it is null, the queue does
                // not advance.
                val payloadValue = payload as Long?
                // free the slot and start the next queued download
                synchronized(manager.runningTasks) {
                    manager.runningTasks.remove(info)
                    // Starts a pending entry only while fewer than two tasks remain running. For
                    // example, with three running, removing this one leaves two and nothing
                    // starts; with two running, one remains and the next entry is polled.
                    if (manager.runningTasks.size < 2 && manager.pendingTasks.size > 0) {
                        // A polled entry with a null url or fileName, or a null payloadValue, is
                        // dropped from the queue without being started.
                        val next = manager.pendingTasks.poll()
                        if (next != null) {
                            val url = next.url
                            if (url != null) {
                                val nextId = next.fileName
                                if (nextId != null && payloadValue != null) {
                                    manager.enqueueDownload(url, nextId, payloadValue, next)
                                }
                            }
                        }
                    }
                }
                // Compares the enum's string form. Any cause other than COMPLETED first records
                // the reached percent before choosing between pause and failure.
                if (cause.toString() == "COMPLETED") {
                    DownloadHelper.updateTaskStatus(info, "LoadCompleted")
                } else {
                    // The percent is saved both on the info and on its database record; a null
                    // percent skips both.
                    val progress = DownloadHelper.getProgressPercent(manager, task)
                    if (progress != null) {
                        info.failProgress = progress
                        val id = info.fileName
                        if (id != null) {
                            AppState.getApp()
                            val database = WebRoomDatabase.instance
                            val record = database.loadInfoDao().queryByFileName(id)
                            if (record != null) {
                                record.failProgress = progress
                            }
                            if (record != null) {
                                AppState.getApp()
                                database.loadInfoDao().update(record)
                            }
                        }
                    }
                    // CANCELED only sets the status to Pause. Every other cause, such as an error,
                    // shows the error toast and marks LoadFail.
                    if (cause.toString() == "CANCELED") {
                        DownloadHelper.updateTaskStatus(info, "Pause")
                    } else {
                        BrowserHelper.showToast(
                            AppState.getApp(),
                            AppState.getApp().getString(R.string.file_download_error)
                        )
                        DownloadHelper.updateTaskStatus(info, "LoadFail")
                    }
                }
            }
        }
    }
}
