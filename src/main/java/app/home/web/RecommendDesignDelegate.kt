/*
 * Fills a recommendation card on every bind: a width cap for the name, the image, the remark and
 * name text, and the hot badge. Each of these views is set on each bind, so a recycled holder does
 * not keep the previous row's content or badge state.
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

/**
 * Binds a [RecommendInfoBean] row to [R.layout.item_web_design]. Caps the
 * title `maxWidth` at `screenWidth / 2 - dpToPx(60)` and shows the hot
 * badge when `is_hot` is 1.
 */
class RecommendDesignDelegate : BaseAdapter() {

    override fun createHolder(context: Context, parent: ViewGroup): CachedViewHolder {
        return CachedViewHolder(R.layout.item_web_design, parent)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, t: Any?) {
        val cached = holder as CachedViewHolder
        val rb = t as RecommendInfoBean?

        val context = getContext()
        // Falls back to -1 if the metrics cannot be read; on a 1080 px screen the name is capped
        // at 540 px minus the pixel value of 60 dp.
        val screenWidth = try {
            context.resources.displayMetrics.widthPixels
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
        (cached.getView(R.id.webName) as TextView).maxWidth = screenWidth / 2 - BrowserHelper.dpToPx(60)

        // A null bean passes a null URL, and ViewUtils.loadImage decides what to show in that
        // case; both drawable arguments are the same default web icon.
        ViewUtils.loadImage(
            cached.getView(R.id.webDesignIcon) as ImageView,
            rb?.image_url,
            R.drawable.ic_web_default,
            R.drawable.ic_web_default,
            8,
        )
        ViewUtils.setText(cached.getView(R.id.webContent) as TextView, rb?.remark)
        ViewUtils.setText(cached.getView(R.id.webName) as TextView, rb?.name)
        // The badge is shown only when is_hot is exactly 1; a null bean, a null flag or any other
        // value hides it. Both branches set visibility because the holder may be reused from a row
        // with the other state.
        if (rb == null || rb.is_hot == null || rb.is_hot != 1) {
            (cached.getView(R.id.webIcon) as ImageView).visibility = View.GONE
        } else {
            (cached.getView(R.id.webIcon) as ImageView).visibility = View.VISIBLE
        }
    }
}
