package popup

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import app.binding.PopupMenuBinding
import app.codec.PasswordPrompt
import app.core.BitTreeDecoder
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.utils.ViewClickListener
import com.qualenor.browser.utils.ViewUtils
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays

/**
 * Shared holder that acts as a length decoder, as an anchored popup menu or as a
 * permission result listener; each constructor fills the fields for one of these roles.
 */
class LengthDecoder : PermissionResultListener {
    @JvmField val host: Any?
    @JvmField val anchor: Any?
    @JvmField val items: Any?
    @JvmField val target: Any?
    @JvmField var count: Int

    /**
     * Decoder role: host holds the two choice probabilities, anchor and items hold up to 16 low
     * and mid trees, and target is the shared high tree; count is how many position states are set
     * up.
     */
    constructor() {
        host = ShortArray(2)
        anchor = arrayOfNulls<BitTreeDecoder>(16)
        items = arrayOfNulls<BitTreeDecoder>(16)
        target = BitTreeDecoder(8)
        count = 0
    }

    /**
     * Popup role: count is reused as the horizontal offset in dp, items as the dismiss callback
     * and target as the selection callback.
     */
    constructor(context: Context?, anchor: View, position: Int, dismiss: (() -> Unit)?, selected: ((Int) -> Unit)?) {
        this.host = context
        this.anchor = anchor
        this.count = position
        this.items = dismiss
        this.target = selected
    }

    /**
     * Permission role: count carries the request code passed back in results.
     */
    constructor(
        fragment: PermissionFragment?,
        activity: Activity?,
        permissions: ArrayList<String>?,
        requestedPermissions: ArrayList<String>?,
        requestCode: Int
    ) {
        this.target = fragment
        this.host = activity
        this.anchor = permissions
        this.items = requestedPermissions
        this.count = requestCode
    }

    // Creates the low and mid tree decoders for every position state not set up yet
    fun Init(numPosStates: Int) {
        // Starts from the current count, so repeated calls only add trees for new position states
        // and never replace existing ones; more than 16 states overflows the arrays.
        while (count < numPosStates) {
            (anchor as Array<BitTreeDecoder?>)[count] = BitTreeDecoder(3)
            (items as Array<BitTreeDecoder?>)[count] = BitTreeDecoder(3)
            count++
        }
    }

    @Throws(IOException::class)
    fun Decode(rangeDec: PasswordPrompt, posState: Int): Int {
        // Requires the decoder constructor; in the other roles host is a Context or Activity and
        // this cast fails.
        val codeProbs = host as ShortArray
        // Lengths 0-7 use the low coder, 8-15 the mid coder and 16+ the high coder
        return if (rangeDec.decodeBit(codeProbs, 0) == 0) {
            (anchor as Array<BitTreeDecoder?>)[posState]!!.Decode(rangeDec)
        } else {
            // Second choice bit uses probability slot 1; only reached after slot 0 decoded a 1.
            if (rangeDec.decodeBit(codeProbs, 1) == 0) {
                (items as Array<BitTreeDecoder?>)[posState]!!.Decode(rangeDec) + 8
            } else {
                (target as BitTreeDecoder).Decode(rangeDec) + 16
            }
        }
    }

    /**
     * Resets probabilities only for the first count position states, so Init(numPosStates) must
     * run before this or those trees stay unset.
     */
    fun Init() {
        PasswordPrompt.initProbs(host as ShortArray)
        for (posState in 0 until count) {
            PasswordPrompt.initProbs((anchor as Array<BitTreeDecoder?>)[posState]!!.Probs)
            PasswordPrompt.initProbs((items as Array<BitTreeDecoder?>)[posState]!!.Probs)
        }
        PasswordPrompt.initProbs((target as BitTreeDecoder).Probs)
    }

    fun showPopup() {
        val context = host as Context? ?: return
        val binding = PopupMenuBinding.inflate(LayoutInflater.from(context), null, false)
        val popupWindow = PopupWindow(binding.rootView, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Dismissing through any path, including a menu click, runs the dismiss callback once.
        val dismissCallback = { _: Unit -> (items as (() -> Unit)?)?.invoke() }
        popupWindow.setOnDismissListener { dismissCallback.invoke(Unit) }
        val offsetX = BrowserHelper.dpToPx(count)
        val offsetY = BrowserHelper.dpToPx(10)
        popupWindow.showAsDropDown(anchor as View, offsetX, offsetY)

        // Each row reports a fixed index to the selection callback (0, 1 or 2) and then closes the
        // popup.
        ViewUtils.setOnClick(ViewClickListener({ (target as ((Int) -> Unit)?)?.invoke(0); popupWindow.dismiss() }, binding.collectLy, 1), binding.collectLy)
        ViewUtils.setOnClick(ViewClickListener({ (target as ((Int) -> Unit)?)?.invoke(1); popupWindow.dismiss() }, binding.homeBrowser, 1), binding.homeBrowser)
        ViewUtils.setOnClick(ViewClickListener({ (target as ((Int) -> Unit)?)?.invoke(2); popupWindow.dismiss() }, binding.bottomLy, 1), binding.bottomLy)
    }

    override fun scheduleRefresh(allGranted: Boolean) {
        // Skips the retry once the fragment is detached, since a detached fragment cannot receive
        // results.
        if (allGranted && (target as PermissionFragment).isAdded) {
            // Wait a moment on devices that need it before requesting again
            val delay = if (DeviceVersion.lazy()) 150L else 0L
            val request = DelayedPermissionRequest(
                this,
                host as Activity?,
                anchor as ArrayList<String>?,
                items as ArrayList<String>?,
                count
            )
            BrowserCallback.handler.postDelayed(request, delay)
        }
    }

    override fun denyPermissions(permissions: ArrayList<String>, doNotAskAgain: Boolean) {
        val fragment = target as PermissionFragment
        // A detached fragment gets no result at all rather than a denial.
        if (!fragment.isAdded) return
        val requested = items as List<String>
        // Report every requested permission as denied
        val results = IntArray(requested.size)
        // -1 is the platform's denied value, so every name in the requested list is reported
        // denied, not only the passed permissions.
        Arrays.fill(results, -1)
        val names = requested.toTypedArray()
        fragment.onRequestPermissionsResult(count, names, results)
    }
}
