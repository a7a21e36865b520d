/*
 * Binds one recommended-site cell from a RecommendInfoBean: an icon loaded from its image URL, its
 * name, and a hot tag. Every bind writes all three views.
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
import com.qualenor.browser.utils.ViewUtils
import recycler.holder.CachedViewHolder

class RecommendAdapter:BaseAdapter() {
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, obj: Any?) {
            holder as CachedViewHolder
            val recommdinfo = obj as RecommendInfoBean?
            ViewUtils.loadImage(holder.itemView.findViewById<ImageView>(R.id.recommdIcon), recommdinfo?.image_url, R.drawable.ic_web_default, R.drawable.ic_web_default,8)
            ViewUtils.setText(holder.itemView.findViewById<TextView>(R.id.name), recommdinfo?.name)
            // The tag is visible only when is_hot equals 1. A null or any other value gives GONE,
            // which also removes its space from the layout.
            if (recommdinfo?.`is_hot` != null && recommdinfo.`is_hot` == 1){
                holder.itemView.findViewById<ImageView>(R.id.hostTag).visibility = View.VISIBLE
            }else{
                holder.itemView.findViewById<ImageView>(R.id.hostTag).visibility = View.GONE
            }
    }

    override fun createHolder(context: Context, parent: ViewGroup): CachedViewHolder =
        CachedViewHolder(R.layout.item_recommd, parent)
}
