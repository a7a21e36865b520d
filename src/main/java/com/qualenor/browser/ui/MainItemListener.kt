package com.qualenor.browser.ui

import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat

/**
 * Both values of type do the same thing on a tap: they select the tab at that position.
 */
class MainItemListener(private val activity: MainActivity, private val type: Int): d0.b_2, d0.c {


    override fun a(
        baseQuickAdapter: d0.e_2<*, *>,
        view: View,
        position: Int
    ) {
        when(type) {
            0 -> {
                activity.selectTab(position)
            }
            else -> {
                activity.selectTab(position)
            }
        }
    }

    override fun b(
        adapter: d0.e_2<*, *>,
        view: View,
        position: Int
    ) {
        //Long Press to drag
        activity.binding.recyclerView.findViewHolderForAdapterPosition(position)
            ?.let { holder ->
                Log.d("WeChatQRCodeActivity", "setOnItemLongClickListener: ------------------- ${holder.itemView.hashCode()}")
                // The flag is set before startDrag so the activity knows a drag is in progress.
                // The row shrinks to 0.9 over 150 ms.
                activity.m_IsDrag = true
                ViewCompat.animate(holder.itemView)
                    .setDuration(150)
                    .scaleX(0.9f)
                    .scaleY(0.9f)
                    .alpha(0.9f)
                    .start()
                // Then start the drag
                activity.itemTouchHelper?.startDrag(holder)

            }
    }
}
