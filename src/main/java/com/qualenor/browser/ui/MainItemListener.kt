/*
 * Handles taps and long presses on the main activity's tab list. A tap opens the tab at the tapped
 * position. A long press shrinks that row and hands it to the activity's privacy-tab touch helper
 * to be dragged.
 */
package com.qualenor.browser.ui

import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import app.adapter.BaseAdapter
import app.adapter.ItemClickCallback
import app.adapter.OnItemLongClickListener

class MainItemListener(private val activity: MainActivity, private val type: Int): ItemClickCallback, OnItemLongClickListener {


    override fun onItemClick(
        baseQuickAdapter: BaseAdapter,
        view: View,
        position: Int
    ) {
        // Both branches call openTab(position), so type makes no difference to a tap.
        when(type) {
            0 -> {
                activity.openTab(position)
            }
            else -> {
                activity.openTab(position)
            }
        }
    }

    override fun onItemLongClick(
        adapter: BaseAdapter,
        view: View,
        position: Int
    ) {
        //Long Press to drag
        activity.binding.privacyTabRecycler.findViewHolderForAdapterPosition(position)
            ?.let { holder ->
                Log.d("WeChatQRCodeActivity", "setOnItemLongClickListener: ------------------- ${holder.itemView.hashCode()}")
                // If no row is laid out at this position, no holder is found and the long press
                // does nothing. isDragging is set before the drag starts, and the row scales to
                // 90% size and alpha over 150 ms as feedback. The safe call skips the drag if no
                // touch helper is set.
                activity.isDragging = true
                ViewCompat.animate(holder.itemView)
                    .setDuration(150)
                    .scaleX(0.9f)
                    .scaleY(0.9f)
                    .alpha(0.9f)
                    .start()
                // Then start the drag
                activity.privacyTouchHelper?.startDrag(holder)

            }
    }
}
