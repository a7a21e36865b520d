/*
 * Shows a bottom popup listing the entries returned by DownloadListener2's filterByVideoExtension,
 * with one row per distinct URL. A tap on a row reaches handleItemClick through the
 * DispatchingListener set on the adapter. That method passes the row's URL to the shared static
 * listener and then closes the dialog.
 */
package com.qualenor.browser.dialog

import app.home.web.WebLogDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.qualenor.browser.utils.DownloadListener2
import com.qualenor.browser.utils.ViewUtils.setClickListener as onClick
import app.binding.DialogWebAssetLogBinding
import app.model.WebInfoBean
import app.adapter.BaseAdapter
import app.listener.DispatchingListener

class WebAssetLogDialog(val mContext: Context) : BottomPopupView(mContext) {

    companion object {
        /**
         * Static, so one listener serves every instance of this dialog until it is replaced or set
         * to null.
         */
        var itemClickListener: ((String?) -> Unit)? = null

        /** PageMenuActionHandler's name for [itemClickListener]. */
        var callback: ((String?) -> Unit)?
            get() = itemClickListener
            set(value) { itemClickListener = value }

        fun handleItemClick(
            currentDialog: WebAssetLogDialog,
            adapter: BaseAdapter,
            view: View,
            position: Int,
        ) {
            // The dialog is dismissed whether or not a listener is set, and a position outside the
            // list yields a null bean, so the listener receives null.
            if (null != itemClickListener) {
                val bean = currentDialog.webLogAdapter.items.getOrNull(position) as WebInfoBean?
                itemClickListener?.invoke(bean?.url)
            }
            currentDialog.dismiss()
        }
    }

    private val webLogAdapter: WebLogDelegate by lazy {
        WebLogDelegate()
    }

    override fun addInnerContent() {
        val binding = DialogWebAssetLogBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        bottomPopupContainer.addView(binding.root)

        onClick({ dismiss() }, binding.closeTab)

        binding.webLogList.layoutManager = LinearLayoutManager(mContext)
        binding.webLogList.adapter = webLogAdapter
        webLogAdapter.itemClickCallback = DispatchingListener(this, 4)

        // Keep only the first entry for each URL
        val list = arrayListOf<WebInfoBean>()
        val assetList = DownloadListener2.getInstance().filterByVideoExtension()
        // Duplicates are removed by a linear scan of the entries already kept, so input URLs a, b,
        // a produce the list a, b.
        for (bean in assetList) {
            var hasUrl = false
            if (list.isNotEmpty()) {
                for (oldBean in list) {
                    if (oldBean.url == bean.url) {
                        hasUrl = true
                        break
                    }
                }
            }
            if (!hasUrl) {
                list.add(bean)
            }
        }
        webLogAdapter.submitList(list)
    }

}
