/*
 * Bookmark record with ids, current and original URL, title, bitmap string, selection flag, type,
 * parent id and name, and time.
 */
package app.model

data class BookMarkBean(
    @JvmField val id: Long,
    @JvmField var webId: String,
    @JvmField var url: String,
    @JvmField var originalUrl: String,
    @JvmField var title: String,
    @JvmField var bitmap: String,
    @JvmField var isSelect: Boolean,
    @JvmField val type: Int,
    @JvmField val parentId: Long,
    @JvmField val parentName: String,
    @JvmField var time: Long,
)
