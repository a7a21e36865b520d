/*
 * Binds one site-suggestion row from a RecommendInfoBean. The row has an icon from the image URL,
 * a single line joining name and remark, and a hot tag shown only when is_hot is 1.
 */
package app.home.web

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import com.qualenor.browser.R
import com.qualenor.browser.base.bean.RecommendInfoBean
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.utils.ViewUtils
import recycler.holder.CachedViewHolder

class HostSearchAdapter:BaseAdapter() {
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, obj: Any?) {
            holder as CachedViewHolder
            val history = obj as RecommendInfoBean?
            ViewUtils.loadImage(holder.itemView.findViewById<ImageView>(R.id.hostIcon), history?.image_url, R.drawable.ic_web_default, R.drawable.ic_web_default,8)
            holder.itemView.findViewById<TextView>(R.id.hostName).apply {
                // The cap is half the screen width minus 60 dp. With 1080 px and dpToPx(60) at
                // 180, that gives 360 px. If the width cannot be read, -1 / 2 is 0 in integer
                // division, so the cap is minus the offset.
                maxWidth = (try {
                    this@HostSearchAdapter.context.resources.displayMetrics.widthPixels
                } catch (e: Exception) {
                    e.printStackTrace()
                    -1
                }) / 2 - BrowserHelper.dpToPx(60)
            }
            // Both parts go through a string template, so a null name or remark is written as the
            // text null.
            ViewUtils.setText(
                holder.itemView.findViewById<TextView>(R.id.hostName),
                "${history?.name} ${history?.remark}"
            )
            if (history?.`is_hot` != null && history.`is_hot` == 1){
                holder.itemView.findViewById<ImageView>(R.id.hostTag).visibility = View.VISIBLE
            }else{
                holder.itemView.findViewById<ImageView>(R.id.hostTag).visibility = View.GONE
            }
    }

    override fun createHolder(context: Context, parent: ViewGroup): CachedViewHolder =
        CachedViewHolder(R.layout.item_host_search, parent)
}
