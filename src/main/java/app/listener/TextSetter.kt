package app.listener

/**
 * Receives the text picked from a history list.
 */
interface TextSetter {
    /**
     * Called with the picked entry's text.
     */
    fun onSelect(s: String)
}
