/*
 * Handles two kinds of MainActivity results through one function object, with the id given at
 * construction choosing the kind. Id 0 takes a Boolean. True empties the current tab list and
 * refreshes the adapter for the active mode, and in home mode it also wipes the stored tabs from
 * Room and MMKV. False re-shows the list. Any other id takes a nullable VersionInfo and either
 * shows a throttled upgrade dialog or runs the MainActivityAnimatorFactory continuation directly.
 * Every path returns Unit.
 */
package com.qualenor.browser.ui

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.binding.MainBinding
import com.lxj.xpopup.core.BasePopupView
import com.tencent.mmkv.MMKV
import com.qualenor.browser.R
import com.qualenor.browser.base.bean.VersionInfo
import com.qualenor.browser.db.WebRoomDatabase
import com.qualenor.browser.dialog.AppUpgradeDialog
import com.qualenor.browser.utils.AppSettingsStore
import com.qualenor.browser.utils.BrowserHelper
import app.core.AppState
import app.model.HomeModeState
import com.lxj.xpopup.core.PopupInfo

class MainActivityCallback(activity: MainActivity, taskId: Int) :
    (Any?) -> Any? {
    private val javaClass: MainActivity
    private val id: Int

    init {
        javaClass = activity
        id = taskId
    }

    override fun invoke(o: Any?): Any? {
        when (id) {
            0 -> {
                // A null or non-Boolean argument makes this cast throw, so callers using id 0 must
                // pass a Boolean.
                val deleteAll = o as Boolean
                if (deleteAll) {
                    // The list is cleared in place, so the adapter below is handed the same list
                    // object, now empty.
                    javaClass.viewModel?.getCurrentTabs()?.clear()
                    if (javaClass.viewModel?.tabMode == HomeModeState) {
                        javaClass.tabsAdapter.submitList(javaClass.viewModel?.getCurrentTabs())
                    } else {
                        javaClass.privacyTabsAdapter.submitList(javaClass.viewModel?.getCurrentTabs())
                    }
                    // Only home-mode tabs are wiped from storage; in privacy mode the clear stays
                    // in memory.
                    if (javaClass.viewModel?.tabMode == HomeModeState) {
                        val browserHelper = javaClass.viewModel
                        if (browserHelper != null && browserHelper.tabMode == HomeModeState) {
                            BrowserWebViewHelper.getDatabase()
                            // removes every stored tab row inside one transaction
                            val tabDao = WebRoomDatabase.instance.webTabDao()
                            val database: RoomDatabase = tabDao.database
                            database.assertNotSuspendingTransaction()
                            val deleteAllStatement: SharedSQLiteStatement = tabDao.deleteAllStatement
                            // The compiled statement belongs to the DAO and is reused, so it is
                            // released in the outer finally even if the transaction throws.
                            val statement: SupportSQLiteStatement = deleteAllStatement.acquire()
                            try {
                                database.beginTransaction()
                                try {
                                    statement.executeUpdateDelete()
                                    database.setTransactionSuccessful()
                                } finally {
                                    // If executeUpdateDelete throws, the success flag is never
                                    // set, so endTransaction rolls the delete back and the table
                                    // stays intact.
                                    database.endTransaction()
                                }
                            } finally {
                                deleteAllStatement.release(statement)
                            }
                        }
                        // The saved tab list in MMKV is overwritten as well, keeping it in step
                        // with the emptied table.
                        MMKV.defaultMMKV().putString(AppState.TAB_LIST, "")
                    }
                } else {
                    (javaClass.binding as MainBinding).emptyLayout.setVisibility(View.GONE)
                    // With false nothing is removed: the empty placeholder is hidden and the
                    // current list is resubmitted to the adapter of the active mode.
                    if (javaClass.viewModel?.tabMode == HomeModeState) {
                        javaClass.tabsAdapter.submitList(javaClass.viewModel?.getCurrentTabs())
                    } else {
                        javaClass.privacyTabsAdapter.submitList(javaClass.viewModel?.getCurrentTabs())
                    }
                    Log.d(
                        "WeChatQRCodeActivity", "closeTab: +++++++++++++++++++++++  00 "
                                + javaClass.viewModel?.getCurrentTabs()?.size + " , "
                                + javaClass.tabsAdapter.getItemCount()
                    )
                }
                return Unit
            }

            else -> {
                // The cast accepts null, and a null VersionInfo leads straight to the continuation
                // at the end.
                val versionInfo = o as VersionInfo?
                javaClass.viewModel?.deferTasks = true
                // This listener is the continuation. It is handed to the dialog when one is shown,
                // or invoked directly below when not.
                val originAnimationListener = MainActivityAnimatorFactory(javaClass, 1)
                if (versionInfo != null) {
                    // A null versionCode keys the timestamp with no suffix, and a missing
                    // timestamp reads as 0, so a version never shown before always qualifies. For
                    // example, a stored 1,000,000,000 ms allows the dialog again from
                    // 1,604,800,000 ms.
                    val versionCode = versionInfo.versionCode ?: ""
                    // the upgrade dialog for a version is shown at most once a week
                    if (System.currentTimeMillis() >= AppSettingsStore.getPrefs()
                            .getLong("UPD_DIALOG_SHOW_TIME" + versionCode, 0) + 604800000
                    ) {
                        val builder = PopupInfo()
                        try {
                            builder.maxWidth = javaClass.resources.displayMetrics.widthPixels
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // -1 is written when the screen width cannot be read.
                            builder.maxWidth = -1
                        }
                        var screenHeight = -1
                        try {
                            screenHeight = javaClass.resources.displayMetrics.heightPixels
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The height is capped BrowserHelper.dp2px(100) below the screen height;
                        // if reading the height failed, the base stays -1.
                        builder.maxHeight = screenHeight - BrowserHelper.dp2px(100)
                        // These assignments override PopupInfo's defaults. The dialog can
                        // only be closed from inside, and it is destroyed on dismiss.
                        builder.isDestroyOnDismiss = true
                        builder.isDismissOnBackPressed = false
                        builder.isDismissOnTouchOutside = false
                        builder.backgroundColor = ContextCompat.getColor(javaClass, R.color.color_bg_popup)
                        val basePopupView: BasePopupView = AppUpgradeDialog(
                            javaClass,
                            versionInfo,
                            false, originAnimationListener
                        )
                        basePopupView.popupInfo = builder
                        basePopupView.show()
                        // Returning here skips the direct call below and leaves the continuation
                        // to the dialog.
                        return Unit
                    }
                }
                // Reached when versionInfo is null or the week has not yet passed.
                originAnimationListener.invoke()
                return Unit
            }
        }
    }
}
