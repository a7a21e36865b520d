/*
 * Wraps a MainActivityCallback when kind is 0 and a DispatchLambda otherwise, and exposes it as a
 * LiveData Observer whose onChanged calls the function with the new value. equals and hashCode
 * delegate to the wrapped function, so two adapters around the same function count as one
 * observer.
 */
package com.qualenor.browser.ui

import androidx.lifecycle.Observer
import app.ui.bridge.DispatchLambda
import kotlin.jvm.internal.FunctionAdapter

/** LiveData observer that forwards each value to a wrapped function; equality and hash follow that function. */
class FunctionObserverAdapter(
    val kind: Int,
    val function: Function1<*, *>
) : Observer<Any?>, FunctionAdapter {
    /**
     * Equal only to an object that is both an Observer and a FunctionAdapter whose delegate equals
     * this function; both kind branches apply the same test.
     */
    override fun equals(other: Any?): Boolean {
        if (kind == 0) {
            val otherObserver = other as? Observer<*>
            val otherAdapter = other as? FunctionAdapter
            return otherObserver != null && otherAdapter != null && function == otherAdapter.functionDelegate
        }
        val otherObserver = other as? Observer<*>
        val otherAdapter = other as? FunctionAdapter
        return otherObserver != null && otherAdapter != null && function == otherAdapter.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> =
        if (kind == 0) function as MainActivityCallback else function as DispatchLambda

    override fun hashCode(): Int {
        return if (kind == 0) (function as MainActivityCallback).hashCode() else (function as DispatchLambda).hashCode()
    }

    override fun onChanged(value: Any?) {
        if (kind == 0) (function as MainActivityCallback).invoke(value) else (function as DispatchLambda).invoke(value)
    }
}
