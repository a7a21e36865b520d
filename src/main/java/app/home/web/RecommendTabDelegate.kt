/*
 * Styles each tab by comparing its position with selectedPosition, which is held on the delegate
 * and shared by all rows. Changing selectedPosition does not restyle anything by itself; the
 * caller has to rebind the old and new rows. Both branches reset colour, weight, underline and
 * background, so a recycled holder does not carry styling over from another tab.
 */
package app.home.web

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import com.qualenor.browser.R
import com.qualenor.browser.base.bean.RecommendBean
import com.qualenor.browser.utils.ViewUtils
import recycler.holder.CachedViewHolder

/**
 * Binds a [RecommendBean] row to [R.layout.item_recommd_tab]. Two tab
 * states: selected (dragon-t2, bold, tab background, line visible) and
 * unselected (dragon-t4, normal, line hidden, no background). Position
 * match drives the styling.
 */
class RecommendTabDelegate : BaseAdapter() {

    /**
     * Starts at 0, so the first tab is selected; a value outside the list's range leaves every tab
     * unselected.
     */
    var selectedPosition: Int = 0

    override fun createHolder(context: Context, parent: ViewGroup): CachedViewHolder {
        return CachedViewHolder(R.layout.item_recommd_tab, parent)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, t: Any?) {
        val cached = holder as CachedViewHolder
        val rb = t as RecommendBean?
        ViewUtils.setText(cached.getView(R.id.tabName) as TextView, rb?.name)
        if (selectedPosition == position) {
            val tabName = cached.getView(R.id.tabName) as TextView
            ViewUtils.setTextColorRes(tabName, R.color.dragon_t2)
            // Builds the bold weight from the current typeface, so the layout's font family is
            // kept.
            tabName.setTypeface(tabName.typeface, Typeface.BOLD)
            cached.getView(R.id.tabLine).visibility = View.VISIBLE
            com.bumptech.glide.c.setBackgroundRes(cached.getView(R.id.main), R.drawable.shape_web_tab_bg)
        } else {
            val tabName = cached.getView(R.id.tabName) as TextView
            ViewUtils.setTextColorRes(tabName, R.color.dragon_t4)
            // Creates a NORMAL variant of the current typeface, so a holder that was bolded while
            // selected goes back to regular weight.
            tabName.setTypeface(Typeface.create(tabName.typeface, Typeface.NORMAL))
            // The cast requires the layout's main view to be a ConstraintLayout; clearing the
            // background removes the selected-tab shape.
            cached.getView(R.id.tabLine).visibility = View.GONE
            (cached.getView(R.id.main) as ConstraintLayout).background = null
        }
    }
}
