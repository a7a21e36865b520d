package app.handler

/**
 * The error callback of the bookmark (3), history (4) and offline-page (5) list loads: a failed
 * load leaves the list as it was, so the code and message are not shown.
 */
class ResultHandler(val kind: Int) : (Int, String?) -> Unit {
    /**
     * Code and message are dropped for every kind, and the list stays unchanged.
     */
    override fun invoke(code: Int, message: String?) {
    }
}
