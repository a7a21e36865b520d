/*
 * Fills a history entry: the time formatted as HH:mm:ss, an optional type suffix, and the URL with
 * its host in bold. The host is found by plain string splitting rather than URL parsing. If the
 * bolding step throws for any reason, the URL is shown without styling.
 */
package app.home.web

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.model.WebInfoBean
import com.qualenor.browser.R
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.utils.ViewUtils
import recycler.holder.CachedViewHolder

/**
 * Binds a [WebInfoBean] row to [R.layout.item_web_log]. Renders the
 * navigation timestamp + history URL with a bold span between the scheme
 * (`://`) and the path slash. The assetType tag label is shown/hidden by
 * `typeName.length`.
 */
class WebLogDelegate : BaseAdapter() {

    override fun createHolder(context: Context, parent: ViewGroup): CachedViewHolder {
        return CachedViewHolder(R.layout.item_web_log, parent)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, t: Any?) {
        val cached = holder as CachedViewHolder
        val obj = t as WebInfoBean?
        cached.setTextById(R.id.webDate, BrowserHelper.formatTime(obj?.date, "HH:mm:ss"))
        val mimeType: String? = obj?.typeName
        // A null or empty typeName hides the label; otherwise it is prefixed with a dot, so "pdf"
        // is shown as ".pdf".
        if (mimeType == null || mimeType.length == 0) {
            (cached.getView(R.id.assetType) as TextView).visibility = View.GONE
        } else {
            (cached.getView(R.id.assetType) as TextView).visibility = View.VISIBLE
            ViewUtils.setText(cached.getView(R.id.assetType) as TextView, StringBuilder().append(".").append(obj?.typeName).toString())
        }
        try {
            // A null bean or a null url throws here and falls through to the catch block, which
            // shows the unstyled value.
            val ss = SpannableString(obj!!.url)
            val splitArr = ss.split("://")
            ss.setSpan(
                StyleSpan(Typeface.BOLD),
                splitArr.first().length + 3,
                splitArr.first().length + 3 + splitArr.last().split("/").first().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            cached.setTextById(R.id.webUrl, ss)
        } catch (e: Exception) {
            cached.setTextById(R.id.webUrl, obj?.url)
            e.printStackTrace()
        }
    }
}
