package progress

import android.widget.ProgressBar
import android.widget.TextView
import com.qualenor.browser.R
import com.qualenor.browser.utils.BrowserHelper
import recycler.holder.CachedViewHolder
import undelivered.UndeliveredElements
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Three-argument callback shared by several call sites; [kind] selects which behaviour runs.
 */
class ActionWrapper(
    @JvmField val kind: Int, @JvmField val deferred: Any?, @JvmField val releasedHandle: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * kind picks the branch: 0 releases the lock held in deferred, 1 updates a download row,
     * anything else forwards an undelivered element. Unit is always returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(t1: Any?, t2: Any?, t3: Any?): Any? {
        when (kind) {
            0 -> {
                val lock = deferred as MutexLock
                // The owner is cleared before unlock is called, so the lock never shows an owner
                // once it is released.
                MutexLock.OWNER.set(lock, null) // clear the owner
                lock.unlock(null)
            }

            1 -> {
                //赋值总大小
                val progress = t1 as Int
                val total = t2 as Int
                val velocity = t3 as Float
                (deferred as Ref.IntRef).element = total
                val holder = releasedHandle as CachedViewHolder
                holder.findView<ProgressBar>(R.id.loadProgress).progress = progress
                holder.findView<TextView>(R.id.loadVelocity).text =
                    BrowserHelper.formatFileSize(velocity.toLong()) + "/s"
            }

            else -> {
                // hand the element that was not delivered to its handler
                UndeliveredElements.callUndeliveredElement(
                    deferred as (Any?) -> Unit, releasedHandle, t3 as CoroutineContext
                )
            }
        }
        return Unit
    }
}
