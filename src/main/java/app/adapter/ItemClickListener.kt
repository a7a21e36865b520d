/*
 * Forwards a click on a RecyclerView row, or on a view inside it, to a handler held by the
 * BaseAdapter. Type 0 passes the adapter, clicked view and position to itemClickCallback. Any
 * other type looks up an entry in adapter.activityRefs by the clicked view's id and calls
 * onChildClick on its target.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemClickListener(
    private val h: RecyclerView.ViewHolder,
    private val adapter: BaseAdapter,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                adapter.itemClickCallback?.let {
                    // The position is read when the click happens, and the click is ignored if the
                    // holder has no adapter position (NO_POSITION).
                    val position = h.bindingAdapterPosition

                    if (position != RecyclerView.NO_POSITION) {

                        it.onItemClick(adapter, v, position)
                    }

                }

            }

            else -> {
                val position = h.bindingAdapterPosition

                if (position != RecyclerView.NO_POSITION) {
                    adapter.activityRefs?.let {
                        // Entries are keyed by view id, so a clicked view whose id has no entry
                        // does nothing.
                        val int = it[v.id]

                        if (int != null) {

                            when (int.mode) {

                                0 -> {
                                    int.target.onChildClick(position)
                                }

                                else -> {
                                    int.target.onChildClick(position)
                                }

                            }

                        }

                    }

                }
            }

        }


    }


}
