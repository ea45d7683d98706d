/*
 * Adapts a Function1 into a LiveData Observer, forwarding each changed value to it. Equality and
 * hash code follow the wrapped function, so separate wrappers around one function count as the
 * same observer.
 */
package co.dorrotro.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ProductFragmentObserver(function: Function1<*, *>) : Observer<Any?>,
    FunctionAdapter {
    val function: Function<*> = function

    override fun onChanged(`value`: Any?) {
        (function as Function1<Any?, *>).invoke(`value`)
    }

    override fun equals(other: Any?): Boolean {
        val result: Boolean
        if (other !is Observer<*> || other !is FunctionAdapter) {
            result = false
        } else {
            result = function == (other as FunctionAdapter).getFunctionDelegate()
        }
        return result
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()
}
