/*
 * Acts as one callback whose branch is picked by type. Types 0, 1 and 3 take an AdController that
 * may be null and lay out the ad area on a dialog, the home fragment or the splash screen. Type 2
 * and every other type take a suggestion list, show or hide the suggestion views, and pass the
 * list to the fragment's adapter. In the ad branches a non-null controller gets observers added to
 * its load, show, close and click lists through addObserver, each tied to a lifecycle owner. ref
 * is either a Ref.ObjectRef shared with the caller or a fragment, depending on type.
 */
package app.popup

import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.qualenor.browser.dialog.AdDialog
import com.qualenor.browser.ui.SplashActivity
import com.qualenor.browser.ui.WebViewFragment
import com.qualenor.browser.utils.BrowserHelper
import app.ads.AdController
import app.binding.DialogAdBinding
import app.binding.FragmentHomeBinding
import app.binding.FragmentWebviewBinding
import app.binding.SplashBinding
import app.home.ui.WebHomeFragment
import app.lifecycle.ClearOnDestroyObserver
import app.home.ui.LiveDataObserver
import app.browser.handlers.ActionRunner
import home.ObserverHandler
import kotlin.jvm.internal.Ref

class BindingAction(
    private val target: Any,
    val type: Int,
    private val ref: Any,
    private val extra: Any?,
) : (Any?) -> Unit {

    /**
     * Only reorders its arguments into the primary constructor, so here ref must already be a
     * Ref.ObjectRef even though the primary takes Any.
     */
    constructor(
        binding: Any,
        extra: Any,
        ref: Ref.ObjectRef<*>,
        type: Int,
    ) : this(binding, type, ref, extra)

    override fun invoke(obj: Any?) {
        // The casts of target, ref and extra depend on type, so a mismatched combination throws
        // ClassCastException at the first cast.
        when (type) {
            0 -> {
                val controller = obj as AdController?
                val dialog = target as AdDialog
                // With no ad, the dialog dismisses itself and runs its onClose callback if one is
                // set.
                if (controller == null) {
                    dialog.dismiss()
                    dialog.onClose?.invoke()
                } else {
                    val info = controller.adInfo
                    @Suppress("UNCHECKED_CAST")
                    (ref as Ref.ObjectRef<AdController?>).element = controller
                    val binding = extra as DialogAdBinding
                    if (info != null) {
                        val adContainer = binding.imgAd
                        // Sizes the ad request to the container's last measured size, which is 0
                        // by 0 if the container has not been measured yet.
                        info.width = adContainer.measuredWidth
                        info.height = adContainer.measuredHeight
                    }
                    // Load triggers DismissObserver, which calls show(); the show event then puts
                    // the ad view into the dialog through ViewAttachObserver kind 0.
                    addObserver(dialog, controller.loadObservers, DismissObserver(controller, 0))
                    addObserver(dialog, controller.showObservers, ViewAttachObserver(0, info, binding))
                    addObserver(dialog, controller.closeObservers, ObserverHandler(dialog, 4))
                }
            }

            1 -> {
                val controller = obj as AdController?
                val binding = target as FragmentHomeBinding
                // The ad and its close button are shown only when a controller arrived.
                binding.imgAd.visibility = if (controller != null) View.VISIBLE else View.GONE
                binding.ivBannerAdClose.visibility = if (controller != null) View.VISIBLE else View.GONE
                val info = controller?.adInfo
                if (info != null) {
                    val context = binding.root.context
                    // If reading the display metrics fails, the width falls back to -1.
                    val screenWidth = try {
                        context.resources.displayMetrics.widthPixels
                    } catch (e: Exception) {
                        e.printStackTrace()
                        -1
                    }
                    info.width = screenWidth
                    // The banner height is fixed at 60dp converted to pixels.
                    info.height = BrowserHelper.dpToPx(60)
                }
                val fragment = extra as WebHomeFragment
                if (controller != null) {
                    addObserver(
                        fragment,
                        controller.loadObservers,
                        LiveDataObserver(controller, binding, ref as Ref.ObjectRef<*>, 0)
                    )
                }
                if (controller != null) {
                    addObserver(fragment, controller.showObservers, ViewAttachObserver(1, info, binding))
                }
            }

            2 -> {
                val list = obj as List<*>?
                val binding = target as FragmentHomeBinding
                // Null and empty lists are handled alike: both hide the suggestion views, and the
                // adapter still receives the list, possibly null.
                if (list != null && !list.isEmpty()) {
                    Log.d("TAG", "searchEdit: +++++++++++++++  !!!!!!001 " + binding.searchEdit.text)
                    binding.searchList.visibility = View.VISIBLE
                    binding.suggestLayout.visibility = View.VISIBLE
                } else {
                    binding.searchList.visibility = View.GONE
                    binding.suggestLayout.visibility = View.GONE
                }
                val fragment = ref as WebHomeFragment
                // extra carries the typed keyword, and it is set before submitList so the adapter
                // already has it when the new items arrive.
                fragment.suggestAdapter.keyword = (extra as CharSequence).toString()
                @Suppress("UNCHECKED_CAST")
                fragment.suggestAdapter.submitList(list as List<Nothing>?)
            }

            3 -> {
                val controller = obj as AdController?
                val onFinish = target as ActionRunner
                // Without an ad the finish action runs at once, but the branch goes on: it still
                // hides adLayout, and since each later registration checks for null, it adds
                // nothing else.
                if (controller == null) {
                    onFinish.invoke()
                }
                val activity = extra as SplashActivity
                (activity.binding as SplashBinding).adLayout.visibility =
                    if (controller != null) View.VISIBLE else View.GONE
                val info = controller?.adInfo
                if (info != null) {
                    // The measured size comes from the last measure pass, not from the visibility
                    // change just above.
                    info.width = (activity.binding as SplashBinding).adLayout.measuredWidth
                    info.height = (activity.binding as SplashBinding).adLayout.measuredHeight
                }
                if (controller != null) {
                    addObserver(activity, controller.loadObservers, DismissObserver(controller, 1))
                }
                val adRef = ref as Ref.ObjectRef<*>
                if (controller != null) {
                    addObserver(activity, controller.showObservers, LiveDataObserver(info, activity, adRef, 2))
                }
                if (controller != null) {
                    // Closing the ad runs the same finish action through ObserverHandler kind 5.
                    addObserver(activity, controller.closeObservers, ObserverHandler(onFinish, 5))
                }
                if (controller != null) {
                    addObserver(activity, controller.clickObservers, LiveDataObserver(activity, adRef, onFinish))
                }
            }

            else -> {
                // Any type other than 0 to 3 is treated as the web view's top suggestion list, and
                // only topSearchList is toggled.
                val list = obj as List<*>?
                val binding = target as FragmentWebviewBinding
                if (list != null && !list.isEmpty()) {
                    binding.topSearchList.visibility = View.VISIBLE
                } else {
                    binding.topSearchList.visibility = View.GONE
                }
                val fragment = ref as WebViewFragment
                fragment.suggestAdapter.keyword = (extra as CharSequence).toString()
                @Suppress("UNCHECKED_CAST")
                fragment.suggestAdapter.submitList(list as List<Nothing>?)
            }
        }
    }

    // Registers the observer and clears the list when the owner is destroyed
    private fun addObserver(owner: LifecycleOwner, observers: ArrayList<Any?>, observer: Any?) {
        // Each call adds another ClearOnDestroyObserver, so an owner can hold several for the same
        // list.
        owner.lifecycle.addObserver(ClearOnDestroyObserver(observers))
        observers.add(observer)
    }
}
