/*
 * Handles touch gestures on the privacy tab list: a drag in any of the four directions reorders
 * tabs, and a left or right swipe closes the tab. The activity's isDragging flag is the state
 * shared between the callbacks; it tells a drag from a swipe, so onChildDrawOver fades only swiped
 * rows and clearView picks the matching reset before clearing the flag. onMove changes the view
 * model's current tab list and then notifies privacyTabsAdapter, so the list and the adapter stay
 * in the same order.
 */
package com.qualenor.browser.ui

import android.graphics.Canvas
import android.util.Log
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import kotlin.math.abs

class PrivacyTabDragCallback(private val activity: MainActivity) :
    ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    ) {
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // After a drag, scale and alpha animate back to 1 over 150 ms. After a swipe, only alpha
        // is reset, because onChildDrawOver may have lowered it.
        if(activity.isDragging){
            Log.d("WeChatQRCodeActivity", "setOnItemLongClickListener: -------------------   !!!!!!!!!!!!! ${viewHolder.itemView.hashCode()}")
            ViewCompat.animate(viewHolder.itemView)
                .setDuration(150)
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .start()
        }else{
            viewHolder.itemView.alpha = 1f
        }
        // The flag is cleared after every gesture, so the next swipe starts with the fade enabled.
        activity.isDragging = false
        super.clearView(recyclerView, viewHolder)
    }

    override fun interpolateOutOfBoundsScroll(
        recyclerView: RecyclerView,
        viewSize: Int,
        viewSizeOutOfBounds: Int,
        totalSize: Int,
        msSinceStartScroll: Long
    ): Int {
        Log.e("aaaa","aaaa interpolateOutOfBoundsScroll:")

        return super.interpolateOutOfBoundsScroll(recyclerView, viewSize, viewSizeOutOfBounds, totalSize, msSinceStartScroll)
    }

    //侧滑过程中透明度处理
    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Fading starts 20 px from the start point and loses 1 alpha per 300 px. For example, dX =
        // 170 gives 1 - 150/300 = 0.5. Past 230 px the value drops below 0.3 and is clamped to
        // 0.3.
        if (!activity.isDragging && abs(dX)>20f) {
            val alpha = 1f - (abs(dX) - 20) / 300
            viewHolder?.itemView?.alpha = if(alpha < 0.3f) 0.3f else alpha
        }else if (!activity.isDragging) {
            viewHolder?.itemView?.alpha = 1f
        }
        super.onChildDrawOver(
            c,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPos = viewHolder.adapterPosition
        val toPos = target.adapterPosition
        Log.d("WeChatQRCodeActivity", "setOnItemLongClickListener: -------------------  onMove: $fromPos , $toPos")
        // Adjacent swaps shift every tab in between by one place. For example, moving from 1 to 4
        // swaps (1,2), (2,3), (3,4). Moving from 4 to 1 swaps (4,3), (3,2), (2,1). If from equals
        // to, the downTo range is empty and nothing is swapped.
        if(fromPos<toPos){
            for(i in fromPos..<toPos){
                Collections.swap(activity.viewModel?.getCurrentTabs(), i, i+1)
            }
        }else{
            for(i in fromPos downTo toPos+1 ){
                Collections.swap(activity.viewModel?.getCurrentTabs(), i, i-1)
            }
        }
        activity.privacyTabsAdapter.notifyItemMoved(fromPos, toPos)
        return true
    }

    /**
     * The direction is ignored, so a swipe either way closes the tab at the row's adapter
     * position.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        Log.d("WeChatQRCodeActivity", "setOnItemLongClickListener: -------------------  onSwiped: ${viewHolder.itemView.hashCode()}")
        val position = viewHolder.adapterPosition
        activity.closeTab(position)
    }

    /**
     * The helper never starts a drag on long press; a drag begins only when it is started
     * explicitly on the helper.
     */
    override fun isLongPressDragEnabled(): Boolean = false
}
