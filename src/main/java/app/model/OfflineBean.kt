/*
 * Offline-page record with ids, current and original URL, title, bitmap string, selection flag,
 * file path, type and time.
 */
package app.model

data class OfflineBean(
    @JvmField val id: Long,
    @JvmField var webId: String,
    @JvmField var url: String,
    @JvmField var originalUrl: String,
    @JvmField var title: String,
    @JvmField var bitmap: String,
    @JvmField var isSelect: Boolean,
    @JvmField var filePath: String,
    @JvmField val type: Int,
    @JvmField var time: Long,
)
