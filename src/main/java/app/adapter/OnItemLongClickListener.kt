package app.adapter

import android.view.View

/** Long press on a [BaseAdapter] row. */
interface OnItemLongClickListener {
    fun onItemLongClick(adapter: BaseAdapter, view: View, position: Int)
}
