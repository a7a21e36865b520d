/*
 * Runs one of several deferred actions chosen by switchIndex, casting the three switch arguments
 * to whatever that case needs. Case 0 plays a resolved path for a ParseController, either through
 * an external player or the built-in video view. Cases 1, 9 and 17 hand a BindingAction to an ad
 * loader, 15 adds a tab, 16 cancels a pending timer, and 18 removes a view and fires a callback.
 * Any other index does nothing, and an argument of the wrong type fails with a cast exception.
 */
package app.listener2

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.qualenor.browser.report.ReportPlatform
import com.qualenor.browser.ui.MainActivity
import ads.DialogAdLoader
import ads.DialogAdManager
import ads.SplashAdManager
import app.callback.ActionCallback
import app.player.PlayerManager
import app.popup.BindingAction
import org.json.JSONException
import java.util.HashMap
import java.util.Timer
import kotlin.jvm.internal.Ref

class SwitchRunnable(
    @JvmField val switchField: Any?,
    @JvmField val switchIndex: Int,
    @JvmField val switchArg2: Any?,
    @JvmField val switchArg3: Any?,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (switchIndex) {
            0 -> {
    val map = switchArg3 as HashMap<String, String>?
    val service = switchField as ParseController
    // Parsing stops first, even when the view or path is missing and nothing further runs.
    service.stopParse()
    val videoView = service.videoView
    if (videoView != null) {
        videoView.release()
        val path = switchArg2 as String?
        if (path != null) {
            try {
                // If reading the player type throws JSONException, the error is only printed and
                // playback continues with the built-in player below.
                val playerType = service.playerConfig.getInt("pl")
                // Player types from 10 upwards are handed to an external app
                if (playerType >= 10) {
                    val vodInfo = service.vodInfo
                    // The current episode is looked up by play flag, then by index; the !! throws
                    // if the flag has no series list.
                    val vod = vodInfo.seriesMap[vodInfo.playFlag]!![service.vodInfo.playIndex]
                    val title = "${service.vodInfo.name} ${vod.name}"
                    service.showTip("调用外部播放器${PlayerManager.getPlayerName(playerType)}进行播放", true, false)
                    // The position stored under progressKey is forwarded together with the
                    // subtitle and the optional headers.
                    val progress = service.getPlayPosition(service.progressKey)
                    val success = PlayerManager.runExternalPlayer(
                        playerType,
                        service.requireActivity(),
                        path,
                        title,
                        service.playSubtitle,
                        map,
                        progress
                    )
                    service.showTip("调用外部播放器${PlayerManager.getPlayerName(playerType)}${if (success) "成功" else "失败"}", success, !success)
                    // Returning here skips the built-in player setup, whether or not the launch
                    // succeeded.
                    return
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // The loading, error and tip overlays are hidden before the built-in player starts.
            service.loadingView.visibility = View.GONE
            service.errorView.visibility = View.GONE
            service.tipView.visibility = View.GONE
            PlayerManager.applyPlayerConfig(service.videoView, service.playerConfig)
            service.videoView.setProgressKey(service.progressKey)
            // When headers are given, url, headers and the cleared asset descriptor are set
            // together; otherwise only the url is set.
            if (map != null) {
                val player = service.videoView
                player.setUrl(path, map)
            } else {
                service.videoView.setUrl(path)
            }
            service.videoView.start()
            // Removing pending 1004 messages before posting a new one 100 ms later leaves only one
            // queued.
            val controller = service.vodController
            controller.playStarted = true
            val handler = controller.handler
            handler.removeMessages(1004)
            handler.sendEmptyMessageDelayed(1004, 100L)
        }
    }
}

            1 -> {
    // switchField and switchArg2 must be non-null here, as in cases 9 and 17, or the !! throws.
    DialogAdLoader.loadAd(BindingAction(switchField!!, 0, switchArg2!!, switchArg3))
}

            9 -> {
    DialogAdManager.loadAd(BindingAction(switchField!!, switchArg2!!, switchArg3 as Ref.ObjectRef<*>, 1))
}

            15 -> {
    // A null or unknown key name leaves platform null, and the tab is still added.
    val platform = ReportPlatform.entries.firstOrNull { it.keyName == switchArg3 as String? }
    (switchField as MainActivity).addTab(switchArg2 as String?, platform)
}

            16 -> {
    val builder = StringBuilder("runOnUiThread: +++++++++++ ")
    val activity = switchField as MainActivity
    val task = activity.scheduledTask
    // Logs the pending task's hash, or 0 when none is set.
    Log.d("WeChatQRCodeActivity", builder.append(task?.hashCode() ?: 0).toString())
    // The task reference is cleared before the timer is cancelled and the callback gets true; the
    // undo bar is hidden last.
    activity.scheduledTask = null
    (switchArg2 as Timer).cancel()
    (switchArg3 as (Boolean) -> Any?).invoke(true)
    activity.binding.toastLayout.visibility = View.GONE
}

            17 -> {
    SplashAdManager.loadAd(BindingAction(switchField!!, switchArg2!!, switchArg3 as Ref.ObjectRef<*>, 3))
}

            18 -> {
    // switchArg2 may be null. The callback runs after the removal and receives null.
    val layout = switchArg2 as FrameLayout?
    (switchField as ViewGroup).removeView(layout)
    (switchArg3 as ActionCallback).invoke(null)
}

        }
    }
}
