/*
 * Shows a bottom popup of the resource log kept by DownloadListener2, in a mode fixed at
 * construction. In log mode a type button cycles through ALL, JS, CSS, Image and Other, and each
 * press rebuilds the adapter's list through filterBy. In asset mode the button is hidden and only
 * filterByVideoExtension's entries appear under the asset title. A tap on a row reaches
 * handleItemClick through the adapter's DispatchingListener, which forwards the URL to the static
 * listener and dismisses the dialog.
 */
package com.qualenor.browser.dialog

import app.home.web.WebLogDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.qualenor.browser.R
import com.qualenor.browser.ui.LogItemClickListener
import com.qualenor.browser.utils.DownloadListener2
import app.binding.DialogWebLogBinding
import app.model.WebInfoBean
import app.adapter.BaseAdapter
import app.listener.DispatchingListener

class WebLogDialog(val mContext: Context, val showAssetSearch: Boolean) : BottomPopupView(mContext) {

    companion object {
        var itemClickListener: LogItemClickListener? = null

        fun handleItemClick(
            currentDialog: WebLogDialog,
            adapter: BaseAdapter,
            view: View,
            position: Int,
        ) {
            // The dialog closes whether or not a listener is set, and an out-of-range position
            // gives the listener a null URL.
            if (null != itemClickListener) {
                val bean = currentDialog.webLogAdapter.items.getOrNull(position) as WebInfoBean?
                itemClickListener?.invoke(bean?.url)
            }
            currentDialog.dismiss()
        }
    }

    /**
     * filterBy matches names by their position here, and index 5 exists only after addInnerContent
     * appends "Asset" in asset mode.
     */
    private val filterNames: ArrayList<String> = arrayListOf(
        "ALL", "JS", "CSS", "Image", "Other"
    )
    private val webLogAdapter: WebLogDelegate by lazy {
        WebLogDelegate()
    }

    /**
     * Index of the active filter, written by filterBy and exposed as selectedType.
     */
    private var filterIndex = 0
    /** Read by the type picker (ClickHandler 9). */
    val activityContext get() = mContext
    val selectedType get() = filterIndex
    val typeList get() = filterNames

    override fun addInnerContent() {
        if(showAssetSearch) {
            filterNames.add("Asset")
        }
        val binding = DialogWebLogBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        bottomPopupContainer.addView(binding.root)

        if(showAssetSearch) {
            binding.title.text = this.context.getString(R.string.search_asset)
        } else {
            binding.title.text = this.context.getString(R.string.web_log)
        }
        binding.webLogList.layoutManager = LinearLayoutManager(mContext)
        binding.webLogList.adapter = webLogAdapter
        webLogAdapter.itemClickCallback = DispatchingListener(this, 5)

        if(!showAssetSearch) {
            filterBy(filterNames[0])
            binding.typeSelect.visibility = View.VISIBLE
            binding.typeSelect.setOnClickListener {
                // The pre-increment and modulo pick the next name, then filterBy writes the true
                // index back; from Other, 5 % 5 = 0 returns to ALL.
                filterBy(filterNames[++filterIndex % filterNames.size])
            }
        } else {
            // Index 5 is the "Asset" name appended at the start of this method.
            filterBy(filterNames[5])
            binding.typeSelect.visibility = View.GONE
        }
    }

    /**
     * A name that matches no entry leaves the adapter's list as it was.
     */
    fun filterBy(name: String) {
        if (name == filterNames[0]) {
            filterIndex = 0
            // ALL submits the manager's list as is, without the lock the other branches take.
            webLogAdapter.submitList(DownloadListener2.getInstance().items)
        } else if (name == filterNames[1]) {
            filterIndex = 1
            val manager = DownloadListener2.getInstance()
            val list = ArrayList<WebInfoBean>()
            // Holding the list's monitor keeps this scan from interleaving with other blocks
            // synchronized on the same list.
            synchronized(manager.items) {
                for (bean in manager.items) {
                    // A null typeName becomes an empty string, which never equals "js" or "css".
                    val type = bean.typeName ?: ""
                    if ("js" == type) {
                        list.add(bean)
                    }
                }
            }
            webLogAdapter.submitList(list)
        } else if (name == filterNames[2]) {
            filterIndex = 2
            val manager = DownloadListener2.getInstance()
            val list = ArrayList<WebInfoBean>()
            synchronized(manager.items) {
                for (bean in manager.items) {
                    val type = bean.typeName ?: ""
                    if ("css" == type) {
                        list.add(bean)
                    }
                }
            }
            webLogAdapter.submitList(list)
        } else if (name == filterNames[3]) {
            filterIndex = 3
            val manager = DownloadListener2.getInstance()
            val list = ArrayList<WebInfoBean>()
            synchronized(manager.items) {
                for (bean in manager.items) {
                    val type = bean.typeName ?: ""
                    if (manager.isImageExtension(type)) {
                        list.add(bean)
                    }
                }
            }
            webLogAdapter.submitList(list)
        } else if (name == filterNames[4]) {
            filterIndex = 4
            val manager = DownloadListener2.getInstance()
            val list = ArrayList<WebInfoBean>()
            synchronized(manager.items) {
                for (bean in manager.items) {
                    val type = bean.typeName ?: ""
                    // Other takes exactly the entries that none of the JS, CSS and Image tests
                    // accept.
                    if ("css" != type && "js" != type && !manager.isImageExtension(type)) {
                        list.add(bean)
                    }
                }
            }
            webLogAdapter.submitList(list)
        } else if (name == filterNames[5]) {
            webLogAdapter.submitList(
                DownloadListener2.getInstance().filterByVideoExtension()
            )
        }
    }

}
