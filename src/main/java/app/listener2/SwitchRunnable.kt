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
import app.binding.ActivityMainBinding
import app.callback.ActionCallback
import app.popup.BindingAction
import java.util.Timer

/**
 * A single Runnable that switchIndex routes to one of many actions. The casts of switchField,
 * switchArg2 and switchArg3 depend on the index, so a caller passing the wrong types fails with
 * ClassCastException when run.
 */
class SwitchRunnable(
    @JvmField val switchField: Any?,
    @JvmField val switchIndex: Int,
    @JvmField val switchArg2: Any?,
    @JvmField val switchArg3: Any?,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (switchIndex) {
            1 -> {
    DialogAdLoader.execute(BindingAction(switchField, 0, switchArg2, switchArg3))
}

            9 -> {
    DialogAdManager.execute(BindingAction(switchField, switchArg2, switchArg3, 1))
}

            15 -> {
    // The platform is null when no entry's keyName matches switchArg3, and the event is still
    // reported with it.
    val platform = ReportPlatform.entries.firstOrNull { it.keyName == switchArg3 as String? }
    (switchField as MainActivity).reportEvent(switchArg2 as String?, platform)
}

            16 -> {
    val builder = StringBuilder("runOnUiThread: +++++++++++ ")
    val activity = switchField as MainActivity
    val task = activity.scheduledTask
    // This logs 0 when no task is scheduled.
    Log.d("WeChatQRCodeActivity", builder.append(task?.hashCode() ?: 0).toString())
    // The task reference is cleared before the timer is cancelled and the callback gets true; the
    // loading layout is hidden last.
    activity.scheduledTask = null
    (switchArg2 as Timer).cancel()
    (switchArg3 as (Boolean) -> Any?).invoke(true)
    (activity.getBinding() as ActivityMainBinding).loadingLayout.visibility = View.GONE
}

            17 -> {
    SplashAdManager.execute(BindingAction(switchField, switchArg2, switchArg3, 3))
}

            18 -> {
    val layout = switchArg2 as FrameLayout?
    (switchField as ViewGroup).removeView(layout)
    (switchArg3 as ActionCallback).invoke()
}

        }
    }
}
