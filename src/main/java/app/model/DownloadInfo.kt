package app.model

import app.home.web.DownloadRowListener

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
    var listener: DownloadRowListener? = null

    /** Progress of the running task (progress, task id, bytes per second): the list row's, or after a delete ThreeArgAction's. */
    @Volatile
    var onProgress: ((Int, Int, Float) -> Any?)? = null
}
