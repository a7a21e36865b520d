/*
 * A runnable whose kind selects one of two jobs. Kind 0 converts a request and its OkHttp response
 * into a value for the holder's Global context and calls the JS function with it. Any other kind
 * runs one tick of the splash skip countdown. The shared counter and runnable reference let the
 * same runnable post itself again each second.
 */
package app.tasks

import android.view.View
import app.browser.handlers.ActionRunner
import app.storage.OfflineDaoHolder
import com.github.tvbox.osc.util.js.Global
import com.whl.quickjs.wrapper.JSFunction
import com.qualenor.browser.R
import com.qualenor.browser.ui.SplashActivity
import kotlin.jvm.internal.Ref
import okhttp3.Response

class MultiTaskRunnable(
    private val owner: Any,
    private val target: Any,
    private val argument: Any,
    private val extra: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                target as JSFunction
                owner as OfflineDaoHolder
                val global = owner.global as Global
                target.call(*arrayOf(JsResponseConverter.convert(
                    global.context,
                    argument as JsRequest,
                    extra as Response
                )))
            }
            else -> {
                val splashActivity = owner as SplashActivity
                val intf = target as Ref.IntRef
                val refObjectRef = argument as Ref.ObjectRef<*>

                splashActivity.binding.adJump.visibility = View.VISIBLE
                // Counts of 7 or less are shown through the splash_ad_jump string with "NS" as the
                // argument; larger counts show "NS" alone.
                if (intf.element <= 7) {
                    com.bumptech.glide.c.setTextRes(
                        splashActivity.binding.adJump,
                        R.string.splash_ad_jump,
                        "${intf.element}S"
                    )
                } else {
                    splashActivity.binding.adJump.text = "${intf.element}S"
                }
                // The next tick is posted before the decrement. At element 1 the text shows "1S",
                // a tick is posted and element drops to 0. The action then runs, and
                // removeCallbacks cancels the tick just posted, which ends the countdown.
                splashActivity.binding.adJump.postDelayed(
                    refObjectRef.element as Runnable,
                    1000L
                )
                intf.element--
                if (intf.element <= 0) {
                    (extra as ActionRunner).invoke()
                    splashActivity.binding.adJump.removeCallbacks(refObjectRef.element as Runnable)
                }
            }
        }
    }
}
