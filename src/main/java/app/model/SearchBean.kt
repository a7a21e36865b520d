/*
 * Search item with a nullable title and URL and an integer type.
 */
package app.model

data class SearchBean(
    val title: String?,
    val url: String?,
    val type: Int
)
