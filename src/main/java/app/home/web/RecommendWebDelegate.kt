/*
 * Fills a simple recommendation row with a name, a remark and an image. Unlike the card delegate,
 * it sets no width cap and shows no hot badge.
 */
package app.home.web

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import com.qualenor.browser.R
import com.qualenor.browser.base.bean.RecommendInfoBean
import com.qualenor.browser.utils.ViewUtils
import recycler.holder.CachedViewHolder

/**
 * Binds a [RecommendInfoBean] row to [R.layout.item_recommd_web]: name,
 * remark and icon.
 */
class RecommendWebDelegate : BaseAdapter() {

    override fun createHolder(context: Context, parent: ViewGroup): CachedViewHolder {
        return CachedViewHolder(R.layout.item_recommd_web, parent)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, t: Any?) {
        val cached = holder as CachedViewHolder
        // A null payload passes null to every setter below; a payload of any other type makes this
        // cast throw.
        val rb = t as RecommendInfoBean?
        ViewUtils.setText(cached.getView(R.id.webName) as TextView, rb?.name)
        ViewUtils.setText(cached.getView(R.id.webContent) as TextView, rb?.remark)
        // Uses the same loadImage arguments as the recommendation card, so both kinds of row share
        // one default icon.
        ViewUtils.loadImage(
            cached.getView(R.id.webIcon) as ImageView,
            rb?.image_url,
            R.drawable.ic_web_default,
            R.drawable.ic_web_default,
            8,
        )
    }
}
