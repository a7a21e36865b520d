/*
 * Handles taps on the HistoryActivity toolbar, with kind, fixed at construction, picking the
 * action. Kinds 0 to 2 jump the view pager to that page without animation and update the tabs.
 * Kind 3 leaves edit mode on the current page, and any other kind enters edit mode or toggles
 * select-all. Every branch first ignores a tap that comes within 600 ms of the last accepted tap
 * on the same view, using a time stored on the view through BrowserHelper.
 */
package app.browse

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.qualenor.browser.R
import com.qualenor.browser.ui.history.HistoryActivity
import com.qualenor.browser.utils.BrowserHelper

class HistoryToolbarClickListener(val view: TextView, activity: HistoryActivity, kind: Int) :
    View.OnClickListener {
    /**
     * Both fields are set from the constructor in init; view stays a public property and also
     * serves as the key for the stored tap time.
     */
    private val activity: HistoryActivity
    private val kind: Int


    init {
        this.activity = activity
        this.kind = kind
    }

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val currentTimeMillis = System.currentTimeMillis()
                // Example: an accepted tap at 1000 ms stores 1000. A tap at 1400 is only 400 ms
                // later and is ignored, while one at 1700 passes. A Checkable view skips this
                // check.
                if (currentTimeMillis - BrowserHelper.getLongTag(
                        this.view
                    ) > 600 || (this.view is Checkable)
                ) {
                    BrowserHelper.setLongTag(currentTimeMillis, this.view)
                    activity.mBinding.viewPager.setCurrentItem(0, false)
                    activity.updateTabs(0)
                }
            }
            1 -> {
                val currentTimeMillis2 = System.currentTimeMillis()
                if (currentTimeMillis2 - BrowserHelper.getLongTag(
                        this.view
                    ) > 600 || (this.view is Checkable)
                ) {
                    BrowserHelper.setLongTag(currentTimeMillis2, this.view)
                    activity.mBinding.viewPager.setCurrentItem(1, false)
                    activity.updateTabs(1)
                }
            }
            2 -> {
                val currentTimeMillis3 = System.currentTimeMillis()
                if (currentTimeMillis3 - BrowserHelper.getLongTag(
                        this.view
                    ) > 600 || (this.view is Checkable)
                ) {
                    BrowserHelper.setLongTag(currentTimeMillis3, this.view)
                    activity.mBinding.viewPager.setCurrentItem(2, false)
                    activity.updateTabs(2)
                }
            }
            3 -> {
                val currentTimeMillis4 = System.currentTimeMillis()
                if (currentTimeMillis4 - BrowserHelper.getLongTag(
                        this.view
                    ) > 600 || (this.view is Checkable)
                ) {
                    BrowserHelper.setLongTag(currentTimeMillis4, this.view)
                    // The fragment at the current pager position must implement OnEditListener, or
                    // the cast throws ClassCastException.
                    val listener = activity.fragmentList
                        .get(activity.mBinding.viewPager.getCurrentItem()) as OnEditListener
                    listener.setEditMode(false)
                    activity.showEditMode()
                }
            }
            else -> {
                val currentTimeMillis5 = System.currentTimeMillis()
                if (currentTimeMillis5 - BrowserHelper.getLongTag(
                        this.view
                    ) > 600 || (this.view is Checkable)
                ) {
                    BrowserHelper.setLongTag(currentTimeMillis5, this.view)
                    val listener: OnEditListener =
                        activity.fragmentList
                            .get(activity.mBinding.viewPager.getCurrentItem()) as OnEditListener
                    // Outside edit mode the tap enters it. Inside edit mode it flips select-all
                    // and relabels rightButton with the action the next tap will perform.
                    if (listener.isEditMode()) {
                        if (listener.isAllSelected()) {
                            listener.setAllSelected(false)
                            activity.mBinding.rightButton
                                .setText(activity.getString(R.string.select_all))
                        } else {
                            listener.setAllSelected(true)
                            activity.mBinding.rightButton
                                .setText(activity.getString(R.string.cancel_select_all))
                        }
                    } else {
                        listener.setEditMode(true)
                        activity.showSelectMode()
                    }
                }
            }
        }
    }
}
