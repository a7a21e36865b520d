package app.adapter

import android.view.View

/** Whole-item click on a [BaseAdapter] row (reported by [ItemClickListener] type 0). */
interface ItemClickCallback {
    fun onItemClick(adapter: BaseAdapter, view: View, position: Int)
}
