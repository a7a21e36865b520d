package app.model

import app.home.web.DownloadListener2
import com.liulishuo.okdownload.DownloadTask

data class DownloadInfo(
    val fileName: String?,
    val fileType: String?,
    val date: Long?,
    val url: String?,
    var isShowData: Boolean? = false,
    var isSelect: Boolean? = false,
    var isEdit: Boolean? = false,
    @Volatile
    var count: Long?,
    @Volatile
    var state: String? = "NoStarted",
    @Volatile
    var apkPath: String?,
    @Volatile
    var failProgress: Int? = 0,
) {
    /**
     * Kept out of the constructor, so equals, hashCode and copy ignore the task and listener.
     */
    @Volatile
    var task: DownloadTask? = null

    @Volatile
    var listener: DownloadListener2? = null

    /** Progress of the running task: (progress, total, bytes per second), set by the list row. */
    @Volatile
    var onProgress: ((Any?, Any?, Any?) -> Any?)? = null
}
