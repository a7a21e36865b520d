/*
 * Wraps a plain (Any?) -> Any? function as a LiveData Observer, so any such function can be
 * registered with observe. kind is stored but never read here.
 */
package app.ui.bridge

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    val kind: Int,
    val function: (Any?) -> Any?
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(it: Any?) {
        function.invoke(it)
    }

    override fun equals(other: Any?): Boolean {
        // kind is ignored. Any Observer that is also a FunctionAdapter is equal when its delegate
        // equals the wrapped function, which lets removeObserver match a newly built wrapper.
        return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
