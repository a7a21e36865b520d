package app.adapter

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import recycler.holder.CachedViewHolder

/**
 * List adapter of the app's screens: subclasses create a row in [createHolder] and bind one item
 * in [bindItem]. [submitList] keeps the given list itself, so the owner's later in-place edits are
 * the adapter's too. While the list is empty, the view set by [setEmptyView] is shown as the only row.
 */
open class BaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @get:JvmName("items")
    var items: MutableList<Any?> = ArrayList()

    @get:JvmName("context")
    lateinit var context: Context

    fun getContext(): Context = context

    var itemClickCallback: ItemClickCallback? = null

    var itemLongClickListener: OnItemLongClickListener? = null

    /** Child-view click targets by view id, for [ItemClickListener] types other than 0. */
    var activityRefs: SparseArray<ChildClickRef>? = null

    private var emptyView: View? = null

    /**
     * Every subclass must override this; the default throws.
     */
    open fun createHolder(context: Context, parent: ViewGroup): CachedViewHolder =
        throw UnsupportedOperationException("createHolder")

    open fun bindItem(holder: RecyclerView.ViewHolder, position: Int, t: Any?) {}

    fun submitList(list: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        items = (list ?: ArrayList<Any?>()) as MutableList<Any?>
        // A null list becomes a fresh empty list.
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setEmptyView(view: View) {
        emptyView = view
        notifyDataSetChanged()
    }

    private fun showsEmpty() = items.isEmpty() && emptyView != null

    /**
     * With an empty view set and no items, there is exactly one row: the empty view.
     */
    override fun getItemCount(): Int = if (showsEmpty()) 1 else items.size

    /**
     * Returns -1 for the empty row and 0 otherwise, so subclasses get one view type for their
     * rows.
     */
    override fun getItemViewType(position: Int): Int = if (showsEmpty()) EMPTY_VIEW else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // context is lateinit: reading it before a row is created or the adapter is attached
        // throws.
        context = parent.context
        if (viewType == EMPTY_VIEW) {
            val frame = FrameLayout(parent.context)
            frame.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return object : RecyclerView.ViewHolder(frame) {}
        }
        val holder = createHolder(parent.context, parent)
        holder.itemView.setOnClickListener(ItemClickListener(holder, this, 0))
        // Each child view named in activityRefs reports its clicks by its id (ItemClickListener 1).
        activityRefs?.let { refs -> for (i in 0 until refs.size()) holder.itemView.findViewById<View>(refs.keyAt(i))?.setOnClickListener(ItemClickListener(holder, this, 1)) }
        holder.itemView.setOnLongClickListener { v ->
            val position = holder.bindingAdapterPosition
            val listener = itemLongClickListener
            // The press is consumed whenever a listener is set, even when the position is already
            // gone.
            if (listener != null && position != RecyclerView.NO_POSITION) listener.onItemLongClick(this, v, position)
            listener != null
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == EMPTY_VIEW) {
            val frame = holder.itemView as FrameLayout
            val view = emptyView!!
            (view.parent as? ViewGroup)?.removeView(view)
            frame.removeAllViews()
            frame.addView(view)
            return
        }
        // A position past the end of items reaches bindItem as a null item.
        bindItem(holder, position, items.getOrNull(position))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        context = recyclerView.context
    }

    class ChildClickRef(val mode: Int, val target: OnChildClickListener)

    fun interface OnChildClickListener {
        fun onChildClick(position: Int)
    }

    companion object {
        const val EMPTY_VIEW = -1
    }
}
