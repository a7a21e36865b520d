/*
 * Picks its behavior by kind: kind 0 reports whether the argument is null, kinds 1 to 4 only cast
 * it and return Unit, and any other kind returns it as a CoroutineDispatcher or null.
 */
package app.action

import android.view.View

class SwitchFunction1(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return (p1 == null)
            }

            1 -> {
                (p1 as Boolean)
            }

            2 -> {
                (p1 as Boolean)
            }

            3 -> {
                (p1 as View)
            }

            4 -> {
                (p1 as View)
            }

            else -> {
                return p1 as? kotlinx.coroutines.CoroutineDispatcher
            }
        }
        return Unit
    }
}
