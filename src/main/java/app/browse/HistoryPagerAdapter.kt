package app.browse

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages of HistoryActivity: the fragments the activity adds to [fragments]. */
class HistoryPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val fragments: MutableList<Fragment> = ArrayList()

    /**
     * The count is read from the list, so fragments must be added before the pager is shown, or
     * the adapter must be notified after a change.
     */
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
