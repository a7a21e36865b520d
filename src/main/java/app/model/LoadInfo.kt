/*
 * Download record whose count, state, apk path and failure progress are volatile, so writes on one
 * thread are seen by others.
 */
package app.model

data class LoadInfo(
    @JvmField val id: Long,
    @JvmField val fileName: String?,
    @JvmField val fileType: String?,
    @JvmField val date: Long?,
    @JvmField val url: String?,
    @Volatile
    @JvmField var count: Long?,
    @Volatile
    @JvmField var state: String?,
    @Volatile
    @JvmField var apkPath: String?,
    @Volatile
    @JvmField var failProgress: Int?,
)
