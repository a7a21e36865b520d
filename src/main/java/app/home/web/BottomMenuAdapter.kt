/*
 * Binds one button of a bottom menu page from a WebToolsBean. The item's ic and name are applied
 * first. The chain of type checks then overrides the icon, and for some types the label, so the
 * defaults stay only where no branch writes. Privacy and ad-block rows change only the icon, while
 * computer-mode and no-image rows change both icon and label. Type 0 reads the app's night mode
 * instead of isSelected.
 */
package app.home.web

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.core.AppState
import app.language2.LanguageManager
import app.model.WebToolsBean
import com.bumptech.glide.c
import com.qualenor.browser.R
import com.qualenor.browser.utils.ViewUtils
import recycler.holder.CachedViewHolder

class BottomMenuAdapter : BaseAdapter() {

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, obj: Any?) {
        holder as CachedViewHolder

            // A null item skips both defaults and fails every type comparison, so no view in the
            // row is written.
            val data = obj as WebToolsBean?
            data?.let { holder.itemView.findViewById<ImageView>(R.id.icon).setImageDrawable(context.getDrawable(it.ic)) }
            data?.let { c.setTextRes(holder.itemView.findViewById<TextView>(R.id.btnText), it.name) }

            // Every branch tests isSelected == true, so a null isSelected counts as off.
            if (data?.type == AppState.pageId4) {
                //是否是隐私模式
                if (data.isSelected == true) {
                    holder.itemView.findViewById<ImageView>(R.id.icon)
                        .setImageDrawable(context.getDrawable(R.drawable.ic_privac_slected))
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.icon)
                        .setImageDrawable(context.getDrawable(R.drawable.ic_broearn_privacy_mode))
                }
            } else if (data?.type == AppState.pageId7) {
                //电脑模式
                if (data.isSelected == true) {
                    // A selected item gets the phone-mode icon and label, an unselected one the
                    // computer-mode pair. In both cases the label replaces the name set from the
                    // item.
                    holder.itemView.findViewById<ImageView>(R.id.icon)
                        .setImageDrawable(context.getDrawable(R.drawable.ic_moble_mode))
                    ViewUtils.setText(
                        holder.itemView.findViewById<TextView>(R.id.btnText),
                        context.getString(R.string.phone_mode)
                    )
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.icon)
                        .setImageDrawable(context.getDrawable(R.drawable.ic_broearn_computer))
                    ViewUtils.setText(
                        holder.itemView.findViewById<TextView>(R.id.btnText),
                        context.getString(R.string.change_computer_mode)
                    )
                }
            } else if (data?.type == AppState.pageId16) {
                //无图模式
                if (data.isSelected == true) {
                    // A selected item gets the no-image icon and label, an unselected one the
                    // image-mode icon and label.
                    holder.itemView.findViewById<ImageView>(R.id.icon)
                        .setImageDrawable(context.getDrawable(R.drawable.ic_no_image))
                    ViewUtils.setText(
                        holder.itemView.findViewById<TextView>(R.id.btnText),
                        context.getString(R.string.no_image_mode)
                    )
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.icon)
                        .setImageDrawable(context.getDrawable(R.drawable.ic_broearn_album_mode))
                    ViewUtils.setText(
                        holder.itemView.findViewById<TextView>(R.id.btnText),
                        context.getString(R.string.image_mode)
                    )
                }
            } else if (data?.type == AppState.pageId25) {
                //广告拦截
                if (data.isSelected == true) {
                    // Only the icon follows isSelected here; the label keeps the name set from the
                    // item.
                    holder.itemView.findViewById<ImageView>(R.id.icon)
                        .setImageDrawable(context.getDrawable(R.drawable.ic_ad_interpect))
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.icon)
                        .setImageDrawable(context.getDrawable(R.drawable.ic_no_ad_interpect))
                }
            } else {
                //日夜间模式
                if (data?.type == 0) {
                    // Type 0 ignores isSelected. In night mode it shows the day icon and day_mode
                    // label, otherwise the night icon and label, so the button always names the
                    // mode other than the current one. Any other type that reaches this branch
                    // keeps the icon and label set from the item.
                    if (LanguageManager.isNightMode(context)) {
                        holder.itemView.findViewById<ImageView>(R.id.icon)
                            .setImageDrawable(context.getDrawable(R.drawable.ic_broearn_daily))
                        ViewUtils.setText(
                            holder.itemView.findViewById<TextView>(R.id.btnText),
                            context.getString(R.string.day_mode)
                        )
                    } else {
                        holder.itemView.findViewById<ImageView>(R.id.icon)
                            .setImageDrawable(context.getDrawable(R.drawable.ic_broearn_day_night))
                        ViewUtils.setText(
                            holder.itemView.findViewById<TextView>(R.id.btnText),
                            context.getString(R.string.night_mode)
                        )
                    }
                }
            }

    }

    override fun createHolder(context: Context, parent: ViewGroup): CachedViewHolder =
        CachedViewHolder(R.layout.item_bottom_menu, parent)
}
