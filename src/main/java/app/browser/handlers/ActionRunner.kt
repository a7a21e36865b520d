/*
 * Wraps one of several deferred UI actions in a zero-argument function, so it can be stored and
 * run later. Invoking it casts [first] and [second] to the types the chosen [type] expects, then
 * runs that action. Type 0 deletes a download entry, 1 routes the splash screen onward and closes
 * it, 2 pushes a settings value to the settings screen, 3 draws a tab border onto a canvas, and
 * any other type builds and returns a gesture detector. A mismatched argument fails with
 * ClassCastException when invoked, not when constructed.
 */
package app.browser.handlers

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import androidx.core.view.GestureDetectorCompat
import app.binding.CommonSettingsBinding
import app.listener2.NavigationHelper
import app.model.DownloadInfo
import app.storage.BookmarkDaoHolder
import com.angcyo.tablayout.DslTabLayout
import com.github.tvbox.osc.ui.activity.MovieMainActivity
import com.qualenor.browser.report.ReportPlatform
import com.qualenor.browser.ui.SplashActivity
import com.qualenor.browser.ui.settings.CommonSettingsActivity
import com.qualenor.browser.utils.AppSettingsStore
import com.qualenor.browser.utils.ModeGestureListener

// Deferred action; [type] picks what runs with [first] and [second].
class ActionRunner(val type:Int,val first:Any?,val second:Any?): () -> Any {
    override fun invoke(): Any {
        // Only the else branch returns a value of its own; every other branch falls through to the
        // Unit return, so callers that need the detector must use a type outside 0..3.
        when(type){
            0->{
                val fragment = first as DownloadFragment
                val data = second as DownloadInfo
                fragment.deleteItem(data)
            }
            1->{
                val activity = first as SplashActivity
                activity.viewModel
                // Mode 3 opens the movie screen and never reads [second]; any other mode requires
                // [second] to be a BookmarkDaoHolder.
                if (AppSettingsStore.getMode() == 3) {
                    val intent = Intent()
                    intent.setClass(activity, MovieMainActivity::class.java)
                    activity.startActivity(intent)
                } else {
                    val command = second as BookmarkDaoHolder
                    // When the holder's key equals this literal, the url is null. The deep-link
                    // source below is still derived from the intent's data, so such a launch can
                    // report the deep source without navigating to that data.
                    val url = if ((command.key as String?) == "rocketbrowser") {
                        null
                    } else {
                        activity.intent.dataString
                    }
                    val dataString = activity.intent.dataString
                    NavigationHelper.navigate(
                        activity,
                        url,
                        source = if (!dataString.isNullOrEmpty()) ReportPlatform.DEEP.keyName else null
                    )
                }
                // Reached from both branches, so the splash screen is closed after either
                // hand-off.
                activity.finish()
            }
            2->{
                val fragment = first as CommonSettingsActivity
                val binding = second as CommonSettingsBinding
                fragment.updateBrowerType(binding.browerType)
            }

            3->{
                val ctx=first as DslTabLayout
                val canvas=second as Canvas
                ctx.tabBorder?.draw(canvas)
            }
            else->{
               val ctx = first as Context
                val target = second as DslTabLayout
                return GestureDetectorCompat(ctx, ModeGestureListener(target, 2))
            }
        }
        return Unit
    }
}
