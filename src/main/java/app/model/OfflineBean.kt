package app.model

/**
 * Saved offline page; filePath points to the stored copy.
 */
data class OfflineBean(
    val id: Long,
    var webId: String,
    var url: String,
    var originalUrl: String,
    var title: String,
    var bitmap: String,
    var isSelect: Boolean,
    var filePath: String,
    val type: Int,
    var time: Long,
)
