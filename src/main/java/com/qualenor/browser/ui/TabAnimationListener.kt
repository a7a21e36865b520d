/*
 * Reacts to the start and end of tab-screen animations on MainActivity, with the constructor's
 * kind choosing what each callback does. At start it prepares views: it fades in the normal or
 * private tab list with an empty placeholder, sets the status bar colour, or hides the tab
 * switcher chrome. At end it settles state: it hides the toast, switches tabMode between home and
 * private styling and refreshes the matching list and adapter, or restores tabListContent's scale
 * and alpha and posts a follow-up MainActivityTask. Every branch that touches views force-unwraps
 * activity.binding, so the binding must exist for the animation's whole run.
 */
package com.qualenor.browser.ui

import android.animation.Animator
import android.view.View
import app.binding.MainBinding
import app.model.HomeModeState
import app.model.PrivacyModeState
import com.bumptech.glide.c
import com.qualenor.browser.R
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.utils.ViewUtils
import java.util.Timer
import java.util.TimerTask

/**
 * Kinds 0 to 5 have their own branches in both callbacks. Any other value takes the else branches:
 * these hide the tab chrome at start, and at end they also schedule a delayed task.
 */
class TabAnimationListener(
    val activity: MainActivity,
    val kind: Int
) : Animator.AnimatorListener {


    override fun onAnimationStart(animation: Animator) {
        val b = activity
        when (kind) {
            2 -> {
                val status = (activity.binding as MainBinding?)!!
                // The list is made visible at alpha 0, so it shows nothing until its alpha is
                // raised.
                status.tabListRecycler.alpha = 0.0f
                status.tabListRecycler.setVisibility(View.VISIBLE)
                // The placeholder appears only when getNormalTabs() returns a non-null empty list.
                // A null viewModel or list falls to the else branch and hides it.
                if ((activity.viewModel?.getNormalTabs()?.isEmpty() == true)) {
                    status.emptyLayout.alpha = 0.0f
                    status.emptyLayout.setVisibility(View.VISIBLE)
                    ViewUtils.setImageResource(status.emptyIc, R.drawable.ic_web_list_default)
                    val on = activity.getString(R.string.mark_empty)
                    status.emptyTip.text = on
                } else {
                    status.emptyLayout.setVisibility(View.GONE)
                }
            }

            // Mirrors kind 2 for private tabs, putting the privacy icon and tip text in the shared
            // emptyLayout.
            3 -> {
                val status1 = (activity.binding as MainBinding?)!!
                status1.privacyTabRecycler.alpha = 0.0f
                status1.privacyTabRecycler.setVisibility(View.VISIBLE)
                if ((activity.viewModel?.getPrivateTabs()
                        ?.isEmpty() == true)
                ) {
                    status1.emptyLayout.alpha = 0.0f
                    status1.emptyLayout.setVisibility(View.VISIBLE)
                    ViewUtils.setImageResource(status1.emptyIc, R.drawable.ic_browser_privacy)
                    val on1 = activity.getString(R.string.change_privacy_tip)
                    status1.emptyTip.text = on1
                } else {
                    status1.emptyLayout.setVisibility(View.GONE)
                }
            }

            4 -> {
                val b4 = b.viewModel?.tabMode
                // The private colour is used only when tabMode equals PrivacyModeState. Any other
                // mode, or a null viewModel, gets browser_b2_bg.
                if ((b4 == PrivacyModeState)) {
                    activity.setStatusBarColor(R.color.browser_t2)
                } else {
                    activity.setStatusBarColor(R.color.browser_b2_bg)
                }
            }

            5 -> {
                val t = (activity.binding as MainBinding?)!!
                t.tabTypeLl.setVisibility(View.GONE)
                t.tabListContent.setVisibility(View.GONE)
                t.bottomLayout.setVisibility(View.GONE)
            }

            // Kinds 0 and 1 are listed so that they do nothing at start instead of reaching the
            // else branch, which would hide the tab chrome.
            1 -> {}
            0 -> {}
            else -> {
                val mainBinding = (activity.binding as MainBinding?)!!
                mainBinding.tabTypeLl.setVisibility(View.GONE)
                mainBinding.tabListContent.setVisibility(View.GONE)
                mainBinding.bottomLayout.setVisibility(View.GONE)
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        val b = activity
        when (kind) {
            0 -> {
                val mainBinding = (b.binding as MainBinding?)!!
                mainBinding.toastLayout.setVisibility(View.GONE)
            }

            1 -> {
                val mainBinding1 = (b.binding as MainBinding?)!!
                // The toast is hidden only if it ended almost transparent. For example, alpha 0.05
                // hides it, while 0.5 leaves it shown.
                if ((mainBinding1.toastLayout.alpha < 0.1f)) {
                    mainBinding1.toastLayout.setVisibility(View.GONE)
                }
            }

            2 -> {
                val helper = b.viewModel
                if (helper != null) {
                    // A null viewModel skips the mode switch, but the view styling below still
                    // runs.
                    helper.tabMode = HomeModeState
                }
                val status3 = (b.binding as MainBinding?)!!
                // Kind 2 ends on the activity's fromColor, and kind 3 ends on toColor.
                val value = b.fromColor
                status3.rootLayout.setBackgroundColor(value)

                b.setStatusBarColor(R.color.browser_b2_bg)

                c.setBackgroundRes(
                    status3.tabTypeLl,
                    R.drawable.shape_r999_tab_bg
                )
                // The normal segment gets the selected background and the privacy segment a
                // transparent one, so only one segment looks selected.
                c.setBackgroundRes(
                    status3.normal,
                    R.drawable.shape_r999_tab_select_bg
                )

                ViewUtils.setTintColor(status3.normal, R.color.browser_t1)
                ViewUtils.setTintColor(status3.privacy, R.color.browser_t1)
                ViewUtils.setBackgroundColorRes(
                    status3.privacy,
                    R.color.transpant
                )

                val backIcon =
                    BrowserHelper.loadTintedIcon(b, R.drawable.ic_callback, false)
                status3.goBack.setImageDrawable(backIcon)
                val deleteIconDrawable =
                    BrowserHelper.loadTintedIcon(b, R.drawable.ic_browser_delete, false)
                status3.deleteIcon.setImageDrawable(deleteIconDrawable)

                ViewUtils.setTintColor(status3.deleteTip, R.color.browser_t1)

                status3.addTab.setImageResource(R.drawable.ic_browser_add)
                // Only the private list is hidden here. The normal list was made visible in
                // onAnimationStart.
                status3.privacyTabRecycler.setVisibility(View.GONE)
                val list = b.viewModel?.getCurrentTabsLiveData()
                if (list != null) {
                    // postValue delivers the list to observers on the main thread later, not
                    // synchronously. notifyDataSetChanged then rebinds every row of tabsAdapter
                    // right away.
                    list.postValue(b.viewModel?.getCurrentTabs())
                }
                val h = b.tabsAdapter
                h.notifyDataSetChanged()
            }

            3 -> {
                val helper1 = b.viewModel
                if (helper1 != null) {
                    helper1.tabMode = PrivacyModeState
                }
                val status4 = (b.binding as MainBinding?)!!
                // Follows the same sequence as kind 2 with private styling: toColor, the
                // browser_t2 status bar, the privacy segment selected, icons loaded with true, and
                // the normal list hidden.
                status4.rootLayout.setBackgroundColor(b.toColor)
                b.setStatusBarColor(R.color.browser_t2)

                c.setBackgroundRes(
                    status4.tabTypeLl,
                    R.drawable.shape_r999_tab_bg
                )

                ViewUtils.setBackgroundColorRes(
                    status4.normal,
                    R.color.transpant
                )
                ViewUtils.setTintColor(status4.normal, R.color.browser_t1)
                ViewUtils.setTintColor(status4.privacy, R.color.browser_t1)
                c.setBackgroundRes(
                    status4.privacy,
                    R.drawable.shape_r999_tab_select_bg
                )

                val backIcon1 =
                    BrowserHelper.loadTintedIcon(b, R.drawable.ic_callback, true)
                status4.goBack.setImageDrawable(backIcon1)
                val deleteIconDrawable1 =
                    BrowserHelper.loadTintedIcon(b, R.drawable.ic_browser_delete, true)
                status4.deleteIcon.setImageDrawable(deleteIconDrawable1)

                ViewUtils.setTintColor(status4.deleteTip, R.color.browser_t99)

                status4.addTab.setImageResource(R.drawable.ic_browser_add_privacy)
                status4.tabListRecycler.setVisibility(View.GONE)
                val i = b.viewModel?.getCurrentTabsLiveData()
                if (i != null) {
                    i.postValue(b.viewModel?.getCurrentTabs())
                }
                val tasAdapter = b.privacyTabsAdapter
                tasAdapter.notifyDataSetChanged()
            }

            4 -> {
                val status5 = (b.binding as MainBinding?)!!
                // Scale and alpha are reset to 1, so tabListContent ends at full size and opacity
                // whatever values the animation stopped on.
                status5.tabListContent.setScaleX(1.0f)
                status5.tabListContent.setScaleY(1.0f)
                status5.tabListContent.setAlpha(1.0f)
                // post queues the task on the UI thread to run after this callback returns, so it
                // sees the reset view.
                status5.tabListContent.post(MainActivityTask(b, 7))
            }

            5 -> {
                val status6 = (b.binding as MainBinding?)!!
                status6.tabListContent.setScaleX(1.0f)
                status6.tabListContent.setScaleY(1.0f)
                status6.tabListContent.setAlpha(1.0f)
                b.setStatusBarColor(R.color.browser_grad_l2)
                // Unlike kind 4, this branch also sets the gradient status bar colour and posts on
                // mainContent instead of tabListContent.
                status6.mainContent.post(MainActivityTask(b, 9))
            }

            else -> {
                val tas = (b.binding as MainBinding?)!!
                tas.tabListContent.scaleX = 1f
                tas.tabListContent.scaleY = 1f
                tas.tabListContent.alpha = 1f
                // java.util.Timer calls run() on its own background thread after 600 ms, so
                // DelayedUiTask runs off the main thread. Each pass through this branch creates a
                // new Timer.
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        DelayedUiTask(b, 0).run()
                    }
                }, 600L)
                b.setStatusBarColor(R.color.browser_grad_l2)
                tas.mainContent.post(MainActivityTask(b, 11))
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * For a cancelled Animator, Android calls onAnimationEnd after onAnimationCancel, so the
     * end-state work above still runs.
     */
    override fun onAnimationCancel(animation: Animator) {
    }
}
