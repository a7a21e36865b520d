/*
 * Bottom popup showing AppState.tabCacheD in a five-column grid of BottomMenuAdapter items. Item
 * clicks go through DispatchingListener code 3 to handleItemClick, which looks the item up in the
 * same adapter and reports it through callBack.
 */
package com.qualenor.browser.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.BaseAdapter
import app.binding.DialogMenuBinding
import app.core.AppState
import app.listener.DispatchingListener
import app.home.web.BottomMenuAdapter
import app.model.WebToolsBean
import com.lxj.xpopup.core.BottomPopupView

class MenuDialog(
    context: Context,
    val callBack : (WebToolsBean, BottomMenuAdapter) -> Unit
) : BottomPopupView(context){
    private val menuItemAdapter by lazy {
        BottomMenuAdapter()
    }

    override fun addInnerContent() {
        val binding = DialogMenuBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        bottomPopupContainer.addView(binding.root)
        val g=GridLayoutManager(context,5)
        binding.list.layoutManager=g
        binding.list.adapter = menuItemAdapter
        menuItemAdapter.submitList(AppState.tabCacheD)
        menuItemAdapter.itemClickCallback = DispatchingListener(this, 3)
    }

    companion object {
        fun handleItemClick(dialog: MenuDialog, adapter: BaseAdapter, view: View, pos: Int) {
            // A position past the end gives null and returns with no callback, for example
            // position 7 in a 5-item list.
            val item = dialog.menuItemAdapter.items.getOrNull(pos) as WebToolsBean? ?: return
            // Items whose type equals AppState.pageId8 keep the popup open, and callBack still
            // runs for them.
            if (item.type != AppState.pageId8){
                dialog.dismiss()
            }
            dialog.callBack(item,dialog.menuItemAdapter)
        }
    }
}
