/*
 * Binds one recommended-site row from a RecommendInfoBean. Each row has an icon loaded from the
 * item's image URL, a name with a capped width, a description and a hot tag. Every bind writes all
 * four views.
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

class AllScanAdapter:BaseAdapter() {

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, obj: Any?) {
        holder as CachedViewHolder

            val recommdinfo = obj as RecommendInfoBean?
            holder.itemView.findViewById<TextView>(R.id.webName)
                .apply {
                    // screen width falls back to -1 when it cannot be read
                    maxWidth = (try {
                        // The name cap is the screen width minus dpToPx(100). On a 1080 px screen
                        // where dpToPx(100) returns 300, the cap is 780 px. If reading the width
                        // throws, the cap is -1 minus that offset.
                        this@AllScanAdapter.context.resources.displayMetrics.widthPixels
                    } catch (e: Exception) {
                        e.printStackTrace()
                        -1
                    }) - BrowserHelper.dpToPx(100)
                }
            ViewUtils.loadImage(holder.itemView.findViewById<ImageView>(R.id.webIcon), recommdinfo?.image_url, R.drawable.ic_web_default, R.drawable.ic_web_default,8)
            ViewUtils.setText(holder.itemView.findViewById<TextView>(R.id.webContent), recommdinfo?.remark)
            ViewUtils.setText(holder.itemView.findViewById<TextView>(R.id.webName), recommdinfo?.name)
            // The tag is shown only when is_hot is exactly 1. A null or any other value sets GONE,
            // which also removes its space from the row.
            if (recommdinfo?.`is_hot` != null && recommdinfo.`is_hot` == 1){
                holder.itemView.findViewById<ImageView>(R.id.hostTag).visibility = View.VISIBLE
            }else{
                holder.itemView.findViewById<ImageView>(R.id.hostTag).visibility = View.GONE
            }
    }

    override fun createHolder(context: Context, parent: ViewGroup): CachedViewHolder =
        CachedViewHolder(R.layout.item_all_scan, parent)
}
