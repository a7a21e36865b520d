package app.tasks

import app.binding.FragmentHomeBinding
import app.callback.DispatchTask
import app.home.ui.WebHomeFragment
import java.util.TimerTask
import kotlin.jvm.internal.Ref

/**
 * Timer task whose behaviour is picked by kind; first and second are cast per kind in run, so a
 * mismatched pair fails with ClassCastException.
 */
class DispatchTimerTask private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : TimerTask() {

    constructor(fragment: WebHomeFragment, second: Any, kind: Int) : this(kind, fragment, second)

    override fun run() {
        when (kind) {
            // Timer threads cannot touch views, so the work is posted to the activity's UI thread.
            1 -> {
                (first as WebHomeFragment).requireActivity()
                    .runOnUiThread(DispatchTask(14, first, second as Ref.IntRef))
            }

            else -> {
                (first as WebHomeFragment).requireActivity()
                    .runOnUiThread(DispatchTask(15, first, second as FragmentHomeBinding))
            }
        }
    }
}
