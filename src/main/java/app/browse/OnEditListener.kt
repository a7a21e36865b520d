package app.browse

/** Edit (multi-select) mode of a HistoryActivity page: Bookmark, History and Offline fragments. */
interface OnEditListener {
    fun isEditMode(): Boolean
    fun setEditMode(editMode: Boolean)
    fun isAllSelected(): Boolean
    /**
     * true selects every item of the page; false clears the selection.
     */
    fun setAllSelected(allSelected: Boolean)
}
