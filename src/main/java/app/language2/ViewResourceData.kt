/*
 * Holds, for one view keyed by a string hash, the resource ids for its text, hint, background,
 * image source, text and hint colors, and shape fill and stroke colors, plus format arguments for
 * the text and hint; every id starts as null.
 */
package app.language2

/**
 * Data-class equals and hashCode cover every property, including the mutable argument lists, so
 * changing a stored instance changes its hash.
 */
data class ViewResourceData(
    val viewHashCode: String,
    var viewTextResourceId: Int? = null,
    var viewTextArgsData: MutableList<Any> = mutableListOf(),
    val viewHintArgsData: MutableList<Any> = mutableListOf(),
    var viewHintResourceId: Int? = null,
    var viewBackgroundResourceId: Int? = null,
    var viewSrcResourceId: Int? = null,
    var viewTextColorResourceId: Int? = null,
    var viewHintColorResourceId: Int? = null,
    var viewShapeSolidColorResourceId: Int? = null,
    var viewShapeSolidColorStartResourceId: Int? = null,
    var viewShapeSolidColorCenterResourceId: Int? = null,
    var viewShapeSolidColorEndResourceId: Int? = null,
    var viewShapeStrokeColorResourceId: Int? = null,
    var viewShapeStrokeGradientColorResourceId: Int? = null,
    var viewShapeStrokeGradientColorStartResourceId: Int? = null,
    var viewShapeStrokeGradientColorCenterResourceId: Int? = null,
)
