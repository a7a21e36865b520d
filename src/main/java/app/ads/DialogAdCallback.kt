/*
 * Adapts dialog ad events to an AdController as a one-argument function: kind 0 forwards a click
 * and ignores the argument, while any other kind treats the argument as a load result.
 */
package app.ads

import android.util.Log
import kotlin.Function1 as Callback

class DialogAdCallback(
    val controller: AdController,
    val kind: Int
) : Callback<Any, Any> {

    override fun invoke(o: Any): Any {
        when (kind) {
            0 -> {
                controller.handleClick()
            }
            else -> {
                // Success or failure is reported with the controller's own adInfo; a non-Boolean
                // argument throws ClassCastException.
                if (o as Boolean) {
                    Log.d("AdLog", "DialogAd: loadAdSuccess")
                    controller.onLoadSuccess(controller.adInfo)
                } else {
                    Log.d("AdLog", "DialogAd: loadAdFail")
                    controller.onLoadFail(controller.adInfo)
                }
            }
        }
        return Unit
    }
}
