/*
 * History entry with ids, current and original URL, title, bitmap string, selection flag, type and
 * time.
 */
package app.model

data class HistoryBean(
    @JvmField val id: Long,
    @JvmField var webId: Long,
    @JvmField var url: String,
    @JvmField var originalUrl: String,
    @JvmField var title: String,
    @JvmField var bitmap: String,
    @JvmField var isSelect: Boolean,
    @JvmField val type: Int,
    @JvmField var time: Long,
)
