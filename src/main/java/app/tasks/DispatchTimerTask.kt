/*
 * A timer task whose kind selects one of three jobs. Kind 0 submits a JS function task to the
 * Global's executor. The other kinds post a DispatchTask to the fragment's activity, so that work
 * runs on the UI thread.
 */
package app.tasks

import app.binding.FragmentHomeBinding
import app.callback.DispatchTask
import app.home.ui.WebHomeFragment
import app.ui.JsFunctionTask
import com.github.tvbox.osc.util.js.Global
import com.whl.quickjs.wrapper.JSFunction
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class DispatchTimerTask private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : TimerTask() {

    constructor(fragment: WebHomeFragment, second: Any, kind: Int) : this(kind, fragment, second)

    /**
     * JS tasks always use kind 0, with the function stored first and the Global second.
     */
    constructor(global: Global, function: JSFunction) : this(0, function, global)

    override fun run() {
        when (kind) {
            0 -> {
                val global = second as Global
                // Once the executor is shut down the tick is dropped, because an ExecutorService
                // rejects submissions after shutdown.
                if (global.executor.isShutdown) return
                val func = first as JSFunction
                val runnable = JsFunctionTask(func, 6)
                global.executor.submit(runnable)
            }

            // requireActivity throws IllegalStateException if the fragment is detached when the
            // timer fires.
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
