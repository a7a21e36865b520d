package app.browse

/** The activity holding the browse pages: a page that leaves edit mode reports mode 0 (browsing). */
interface OperateEventListener {
    fun onBrowseMode(mode: Int)
}
