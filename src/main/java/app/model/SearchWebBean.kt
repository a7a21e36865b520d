/*
 * Search site entry; the icon id defaults to -1 and the icon URL to null.
 */
package app.model

data class SearchWebBean(
    val webName: String?,
    val webHostUrl: String?,
    val webIcon: Int? = -1,
    val webIconUrl: String? = null,
    val isSelected: Boolean? = false
)
