/*
 * On long-click, finds the tab's view holder, sets isDragging, shrinks the item to 0.9 scale and
 * alpha, and starts the drag through tabsTouchHelper, because NormalTabDragCallback disables
 * long-press drag. While isDragging is set, that callback skips its swipe fade and animates the
 * item back in clearView.
 */
package com.qualenor.browser.ui

import app.adapter.BaseAdapter
import app.adapter.OnItemLongClickListener
import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat

/** Handles long-click on tab items: scales the tab down and starts a manual drag. */
class TabLongClickListener(val activity: MainActivity) : OnItemLongClickListener {
    override fun onItemLongClick(adapter: BaseAdapter, view: View, position: Int) {
        val mainActivity = activity
        val vh = mainActivity.binding.tabListRecycler.findViewHolderForAdapterPosition(position)
        if (vh != null) {
            Log.d("WeChatQRCodeActivity", "setOnItemLongClickListener: ------------------- " + vh.itemView.hashCode())
            mainActivity.isDragging = true
            ViewCompat.animate(vh.itemView).setDuration(150L).scaleX(0.9f).scaleY(0.9f).alpha(0.9f).start()
            mainActivity.tabsTouchHelper?.startDrag(vh)
        }
    }
}
