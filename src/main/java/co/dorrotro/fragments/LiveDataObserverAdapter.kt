/*
 * Adapts a one-argument Kotlin function into a LiveData Observer. Equality and hashCode come from
 * the wrapped function, so two adapters around the same function compare equal. Equality-based
 * lookups, such as removing an observer, can therefore match an adapter built separately.
 */
package co.dorrotro.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(p0: Any?) =
            function.invoke(p0)

    override fun equals(other: Any?): Boolean {
        if(other !is Observer<*> || other !is FunctionAdapter)
            return false

        return function == other.getFunctionDelegate()
    }

    override fun hashCode() =
            function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
