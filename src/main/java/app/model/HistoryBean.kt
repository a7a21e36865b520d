package app.model

/**
 * One history row; unlike the bookmark and offline rows, webId here is a Long.
 */
data class HistoryBean(
    val id: Long,
    var webId: Long,
    var url: String,
    var originalUrl: String,
    var title: String,
    var bitmap: String,
    var isSelect: Boolean,
    val type: Int,
    var time: Long,
)
