/*
 * Runs one step of MainActivity's tab-list and tab-switch animation work per instance, with the id
 * given at construction picking the step. Steps read and write state held on the activity: binding
 * views, the two tab adapters, the view model's tab mode and current index, and fields such as
 * targetX, targetY and itemLocation. Steps chain together: id 5 posts id 6 once it has measured
 * the current card, and ids 9 and 11 schedule DelayedUiTask after a delay. Tab-mode steps act on
 * HomeModeState or PrivacyModeState, skip the list work for a null mode and throw for any other
 * mode.
 */
package com.qualenor.browser.ui

import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import ads.DialogAdLoader
import app.binding.MainBinding
import app.callback.ActionCallback
import com.telsalor.appguard.utils.TabImageUtils
import com.qualenor.browser.R
import com.qualenor.browser.utils.AppSettingsStore
import com.qualenor.browser.utils.BrowserHelper
import app.core.AppState
import app.core.ValueSupplier
import java.util.Timer
import app.model.HomeModeState
import app.model.PrivacyModeState

class MainActivityTask(activity: MainActivity, taskId: Int) : Runnable {
    private val javaClass: MainActivity
    private val id: Int

    init {
        javaClass = activity
        id = taskId
    }

    override fun run() {
        when (id) {
            // Pivots go to the centre of the tab list using integer halves (1081×2000 gives 540,
            // 1000), so scaling of that view happens around its middle. The root size is then
            // stored as targetX and targetY.
            0 -> {
                (javaClass.binding as MainBinding).tabListContent.pivotX =
                    ((javaClass.binding as MainBinding).tabListContent.width / 2).toFloat()
                (javaClass.binding as MainBinding).tabListContent.pivotY =
                    ((javaClass.binding as MainBinding).tabListContent.height / 2).toFloat()
                javaClass.targetX = (javaClass.binding as MainBinding).rootLayout.width
                javaClass.targetY = (javaClass.binding as MainBinding).rootLayout.height
            }

            // fakeTabContent is made visible before enterAnimator starts; id 3 does the same for
            // exitAnimator.
            1 -> {
                (javaClass.binding as MainBinding).fakeTabContent.setVisibility(View.VISIBLE)
                javaClass.enterAnimator.value.start()
            }

            // Refreshes the whole adapter for the active mode and scrolls to the current tab,
            // falling back to position 0 when there is no view model.
            2 -> {
                val mode = javaClass.viewModel?.tabMode
                if (mode == HomeModeState) {
                    javaClass.tabsAdapter.notifyDataSetChanged()
                    (javaClass.binding as MainBinding).tabListRecycler.scrollToPosition(
                        javaClass.viewModel
                            ?.indexOfCurrentTab() ?: 0
                    )
                } else if (mode == PrivacyModeState) {
                    javaClass.privacyTabsAdapter.notifyDataSetChanged()
                    (javaClass.binding as MainBinding).privacyTabRecycler.scrollToPosition(
                        javaClass.viewModel
                            ?.indexOfCurrentTab() ?: 0
                    )
                } else if (mode != null) {
                    throw NoWhenBranchMatchedException()
                }
            }

            3 -> {
                (javaClass.binding as MainBinding).fakeTabContent.setVisibility(View.VISIBLE)
                javaClass.exitAnimator.value.start()
            }

            4 -> {
                val supplier = ValueSupplier(14)
                val lastShow =
                    AppSettingsStore.getPrefs().getLong("AD_DIALOG_SHOW_TIME", 0)
                // the ad dialog is shown at most once every three days
                if ((System.currentTimeMillis() - lastShow - 259200000) >= 0) {
                    val callback = ActionCallback(3, supplier, javaClass)
                    // The loaded result is passed on to an ActionCallback bound to this activity.
                    DialogAdLoader.loadAd { callback(it) }
                }
            }

            5 -> {
                val view: View?
                val mode = javaClass.viewModel?.tabMode
                // findViewByPosition returns null when the current tab's item is not laid out, for
                // example when it is scrolled off screen.
                if (mode == HomeModeState) {
                    view = ((javaClass.binding as MainBinding).tabListRecycler.layoutManager as GridLayoutManager)
                        .findViewByPosition(
                            javaClass.viewModel?.indexOfCurrentTab() ?: 0
                        )
                } else if (mode == PrivacyModeState) {
                    view = ((javaClass.binding as MainBinding).privacyTabRecycler.layoutManager as GridLayoutManager)
                        .findViewByPosition(
                            javaClass.viewModel?.indexOfCurrentTab() ?: 0
                        )
                } else {
                    // A null mode returns before logging, measuring or animating.
                    if (mode != null) {
                        throw NoWhenBranchMatchedException()
                    }
                    return
                }
                Log.d(
                    "WeChatQRCodeActivity", "gotoTabList: +++++++++++++++++++++++++ " +
                            javaClass.viewModel?.indexOfCurrentTab() + " , "
                            + javaClass.privacyTabsAdapter.getItemCount() + " , "
                            + ((javaClass.binding as MainBinding).privacyTabRecycler.layoutManager as GridLayoutManager)
                        .itemCount
                )
                // Without a card view there is no start position, so only an error tip is shown
                // and no animation runs.
                if (view == null) {
                    BrowserHelper.showTip(
                        javaClass,
                        javaClass.getString(R.string.dialog_error_tip)
                    )
                } else {
                    // The card position is captured and offset first, and only then is id 6 posted
                    // to mainContent, so the reset animator starts on a later main-thread pass
                    // with these values already in place.
                    val loc = javaClass.itemLocation
                    // getLocationOnScreen fills the activity's own itemLocation array, so the
                    // offsets below change that shared array in place.
                    view.getLocationOnScreen(loc)
                    javaClass.measureCard(view)
                    // Each coordinate moves by 6dp rounded to pixels; at density 2.75 that is 16.5
                    // + 0.5, truncated to 17.
                    loc[0] += (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 6f,
                        AppState.getApp().getResources()
                            .getDisplayMetrics()
                    ) + 0.5f).toInt()
                    loc[1] += (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 6f,
                        AppState.getApp().getResources()
                            .getDisplayMetrics()
                    ) + 0.5f).toInt()
                    (javaClass.binding as MainBinding).mainContent.post(
                        MainActivityTask(
                            javaClass,
                            6
                        )
                    )
                }
            }

            // Reached through id 5's post, after itemLocation has been set.
            6 -> {
                javaClass.resetAnimator.value.start()
            }

            // Ends the fake-tab phase: drops the bitmap, asks TabImageUtils to save the image for
            // the current tab's tag, and brings back the tab list controls.
            7 -> {
                (javaClass.binding as MainBinding).fakeWebBitmap.setImageDrawable(null)
                TabImageUtils.saveTabImageAsync(
                    javaClass.viewModel?.getCurrentTab()?.tag
                )
                (javaClass.binding as MainBinding).tabTypeLl.setVisibility(View.VISIBLE)
                (javaClass.binding as MainBinding).deleteLl.setVisibility(View.VISIBLE)
                (javaClass.binding as MainBinding).tabListContent.setVisibility(View.VISIBLE)
                (javaClass.binding as MainBinding).bottomLayout.setVisibility(View.VISIBLE)
                (javaClass.binding as MainBinding).fakeTabContent.setVisibility(View.GONE)
            }

            8 -> (javaClass.binding as MainBinding).tabListRecycler.scrollToPosition(
                javaClass.viewModel?.indexOfCurrentTab() ?: 0
            )

            // java.util.Timer runs DelayedUiTask on its own background thread after 200 ms, and
            // each run creates a new Timer.
            9 -> Timer().schedule(DelayedUiTask(javaClass, 0), 200)
            // Same refresh and scroll as id 2, then the real content is shown again in place of
            // the placeholder.
            10 -> {
                val mode = javaClass.viewModel?.tabMode
                if (mode == HomeModeState) {
                    javaClass.tabsAdapter.notifyDataSetChanged()
                    (javaClass.binding as MainBinding).tabListRecycler
                        .scrollToPosition(javaClass.viewModel?.indexOfCurrentTab() ?: 0)
                } else if (mode == PrivacyModeState) {
                    javaClass.privacyTabsAdapter.notifyDataSetChanged()
                    (javaClass.binding as MainBinding).privacyTabRecycler
                        .scrollToPosition(javaClass.viewModel?.indexOfCurrentTab() ?: 0)
                } else if (mode != null) {
                    throw NoWhenBranchMatchedException()
                }
                (javaClass.binding as MainBinding).mainContent.setVisibility(View.VISIBLE)
                (javaClass.binding as MainBinding).fakeTabContent.setVisibility(View.GONE)
            }

            // Same 200 ms delay as id 9, but with DelayedUiTask id 2.
            11 -> Timer().schedule(DelayedUiTask(javaClass, 2), 200)
            else -> {
                (javaClass.binding as MainBinding).mainContent.setVisibility(View.VISIBLE)
                (javaClass.binding as MainBinding).fakeTabContent.setVisibility(View.GONE)
                (javaClass.binding as MainBinding).fakeWebBitmap.setImageDrawable(null)
            }
        }
    }
}
