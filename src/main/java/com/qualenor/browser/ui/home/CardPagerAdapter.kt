package com.qualenor.browser.ui.home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

/** The pages of a [BaseCard]: each page a grid of [BaseCard.spanCount] columns over its items. */
class CardPagerAdapter(private val card: BaseCard) : PagerAdapter() {

    var pages: List<List<Any?>> = emptyList()

    override fun getCount() = pages.size

    /**
     * instantiateItem returns the RecyclerView itself, so the page key and its view are one
     * object.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    // Pages are replaced as a whole, so every page is rebuilt on notifyDataSetChanged
    override fun getItemPosition(obj: Any) = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val list = RecyclerView(container.context)
        list.itemAnimator = null
        list.layoutManager = GridLayoutManager(container.context, card.spanCount)
        // Each page gets a fresh adapter that holds only its own items and shares the card's click
        // callback.
        list.adapter = card.createItemAdapter().apply {
            submitList(pages[position])
            itemClickCallback = card.itemClickCallback
        }
        container.addView(list)
        return list
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
