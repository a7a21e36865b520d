package app.delay

import kotlin.jvm.internal.Ref

/**
 * Runs the Runnable [ref] holds when it fires (kind 16, the home banner's first load: the ref is
 * filled before this is posted, so the task can repost itself through the same ref).
 */
class DelayedRunnable(val ref: Ref.ObjectRef<*>, val kind: Int) : Runnable {
    /**
     * Reads the ref when the task fires, not when it is posted. A null element does nothing.
     */
    override fun run() {
        (ref.element as Runnable?)?.run()
    }
}
