package app.model

/**
 * One bookmark row; parentId and parentName place it under its parent entry.
 */
data class BookMarkBean(
    val id: Long,
    var webId: String,
    var url: String,
    var originalUrl: String,
    var title: String,
    var bitmap: String,
    var isSelect: Boolean,
    val type: Int,
    val parentId: Long,
    val parentName: String,
    var time: Long,
)
