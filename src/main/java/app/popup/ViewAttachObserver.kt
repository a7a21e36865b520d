/*
 * Reacts to an ad's show event or a mode change, chosen by kind. Kinds 0 and 1 move the ad's image
 * view into the imgAd container of the dialog or home binding. Other kinds pass the new value,
 * which must be an Int, to HomeBrowserView.onModeChanged.
 */
package app.popup

import androidx.lifecycle.Observer
import com.qualenor.browser.ui.view.HomeBrowserView
import app.action.SwitchInvoker
import app.ads.AdInfoHolder
import app.binding.DialogAdBinding
import app.binding.FragmentHomeBinding

internal class ViewAttachObserver(val kind: Int, val target: Any?, val extra: Any?)
: Observer<Any?> {
	override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val info = target as AdInfoHolder?
                val adView = info?.adImage
                if (adView != null) {
                    adView.isClickable = false
                    (extra as DialogAdBinding).imgAd.removeAllViews()
                    extra.imgAd.addView(adView)
                }
            }
            1 -> {
                val info = target as AdInfoHolder?
                val adImageView = info?.adImage
                if (adImageView != null) {
                    val binding = extra as FragmentHomeBinding
                    binding.imgAd.removeAllViews()
                    binding.imgAd.addView(adImageView)
                }
            }
            else -> {
                HomeBrowserView.onModeChanged(target as HomeBrowserView, extra as SwitchInvoker, value as Int)
            }
        }
    }
}
