package com.qualenor.browser.ui

import android.graphics.Canvas
import android.util.Log
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/** ItemTouchHelper callback for tab reordering and swipe-to-remove. */
class NormalTabDragCallback(
    val activity: MainActivity,
) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
) {

    /**
     * Drag is started only from TabLongClickListener, after the tab has been scaled down and
     * isDragging is set.
     */
    override fun isLongPressDragEnabled(): Boolean {
        // Disable automatic long-press drag so we can handle it manually
        return false
    }

    /**
     * Called when the ViewHolder swiped or dragged by the user is in its final position.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Reset view appearance
        if (activity.isDragging) {
            Log.d("WeChatQRCodeActivity", "setOnItemLongClickListener: -------------------   !!!!!!!!!!!!! " + viewHolder.itemView.hashCode())
            // This undoes the 0.9 scale and alpha that TabLongClickListener applied when the drag
            // started.
            ViewCompat.animate(viewHolder.itemView)
                .setDuration(150)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .alpha(1.0f)
                .start()
        } else {
            // A swipe that was cancelled can leave the fade alpha from onChildDrawOver on the
            // view, so alpha is reset here.
            viewHolder.itemView.alpha = 1.0f
        }
        // Reset flag
        activity.isDragging = false
        // The flag is cleared on every drag or swipe end, including cancelled ones.
        super.clearView(recyclerView, viewHolder)
    }

    /**
     * Called by the ItemTouchHelper when the user drags a view out of bounds.
     */
    override fun interpolateOutOfBoundsScroll(recyclerView: RecyclerView, viewSize: Int, viewSizeOutOfBounds: Int, totalSize: Int, msSinceStartScroll: Long): Int {
        Log.e("aaaa", "aaaa interpolateOutOfBoundsScroll:")
        return super.interpolateOutOfBoundsScroll(recyclerView, viewSize, viewSizeOutOfBounds, totalSize, msSinceStartScroll)
    }

    /**
     * This runs on every frame of both drags and swipes. isDragging is what tells the two apart.
     */
    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        // Only apply alpha effect when not in drag mode
        if (!activity.isDragging) {
            // Calculate alpha based on swipe distance: more swipe = lower alpha
            // When dX = 20, alpha = 1.0
            // Gradually decrease alpha as swipe distance increases
            if (Math.abs(dX) > 20f) {
                // Use linear interpolation to calculate alpha
                val swipeDistance = Math.abs(dX) - 20f
                val maxSwipeDistance = 300f
                // This is a linear fade beyond a 20 px dead zone. For example, dX = 170 gives 1 -
                // 150/300 = 0.5. It would reach zero at 320 px, but the floor below keeps it at
                // 0.3.
                val alpha = 1.0f - (swipeDistance / maxSwipeDistance)
                viewHolder?.itemView?.alpha = if (alpha < 0.3f) 0.3f else alpha // Keep minimum alpha at 0.3
            } else {
                // When dX is less than 20, maintain alpha = 1.0
                viewHolder?.itemView?.alpha = 1.0f
            }
        }

        // The alpha is set before super draws, so the current frame already uses it.
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    /**
     * Always returns true, so every target the drag passes over is swapped in.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Called when drag updates
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        Log.d("WeChatQRCodeActivity", "setOnItemLongClickListener: -------------------  onMove: $fromPosition , $toPosition")
        val mainActivity = activity
        // Adjacent swaps shift every tab in between by one, so the order is kept. Moving from 1 to
        // 4 swaps (1,2), (2,3), (3,4).
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(mainActivity.viewModel?.getCurrentTabs(), i, i + 1)
            }
        } else {
            // Moving up mirrors the loop above: from 4 to 1 swaps (4,3), (3,2), (2,1).
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(mainActivity.viewModel?.getCurrentTabs(), i, i - 1)
            }
        }
        // Only the regular tabsAdapter is notified, so the reorder is applied to the list that
        // viewModel.tabs() returns.
        mainActivity.tabsAdapter.notifyItemMoved(fromPosition, toPosition)
        // Returning true lets ItemTouchHelper treat the holder as now at toPosition.
        return true // Moved
    }

    /**
     * Direction is ignored, so a left swipe and a right swipe both close the tab.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Swipe to delete
        Log.d("WeChatQRCodeActivity", "setOnItemLongClickListener: -------------------  onSwiped: " + viewHolder.itemView.hashCode())
        // The position comes from the adapter and not the layout, so it still matches the model
        // after earlier moves.
        val index: Int = viewHolder.adapterPosition
        // closeTab gets the tab's index in the current list.
        activity.closeTab(index)
    }
}
