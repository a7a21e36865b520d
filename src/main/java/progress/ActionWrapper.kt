/*
 * For kind 1, acts as a download-progress callback. It receives progress, total and speed, writes
 * the total into the IntRef held in deferred so the caller can read it, and updates the progress
 * bar and speed text of the row held in releasedHandle.
 */
package progress

import android.widget.ProgressBar
import android.widget.TextView
import com.qualenor.browser.R
import com.qualenor.browser.utils.BrowserHelper
import recycler.holder.CachedViewHolder
import kotlin.jvm.internal.Ref

/**
 * Three-argument callback shared by several call sites; [kind] selects which behaviour runs.
 */
class ActionWrapper(
    @JvmField val kind: Int, @JvmField val deferred: Any?, @JvmField val releasedHandle: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * kind 1 updates a download row. Unit is always returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(t1: Any?, t2: Any?, t3: Any?): Any? {
        when (kind) {
            1 -> {
                //赋值总大小
                val progress = t1 as Int
                val total = t2 as Int
                val velocity = t3 as Float
                (deferred as Ref.IntRef).element = total
                // The speed is truncated to Long before formatting. For example, 1536.7f is
                // formatted as 1536 and then suffixed with "/s".
                val holder = releasedHandle as CachedViewHolder
                (holder.findView(R.id.loadProgress) as ProgressBar).progress = progress
                (holder.findView(R.id.loadVelocity) as TextView).text =
                    BrowserHelper.formatFileSize(velocity.toLong()) + "/s"
            }

        }
        return Unit
    }
}
