/*
 * Adapts a lambda into a LiveData observer that forwards every value, null included, straight to
 * it.
 */
package co.rendania.module_translate.ui.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(it: T?) {
        function(it)
    }

    /**
     * Equality and hash go by the wrapped lambda, so two wrappers around the same lambda compare
     * equal.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
