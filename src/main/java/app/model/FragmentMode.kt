/*
 * Pairs a nullable fragment mode with a page state.
 */
package app.model

data class FragmentMode(
    val fragmentMode: String?,
    val pageSate: String?,
) {
    /**
     * Reads pageSate; as a body property it is left out of equals and copy.
     */
    val pageState get() = pageSate
}
