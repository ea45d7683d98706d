package co.dorrotro.voicenote

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Wraps a function reference as a LiveData [Observer].
 *
 * Equality is based on the wrapped function, so two adapters around the
 * same function reference are treated as the same observer.
 */
class ObserverAdapter(
    function: Function1<*, *>
) : Observer<Any?>, FunctionAdapter {

    /**
     * Throws ClassCastException unless given a function reference, so plain lambdas are rejected
     * here.
     */
    val delegate: FunctionReferenceImpl = function as FunctionReferenceImpl

    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (delegate as Function1<Any?, Any?>).invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = delegate

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, even
     * across separate adapter instances.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                delegate == other.getFunctionDelegate()

    /**
     * Matches equals by hashing the same delegate.
     */
    override fun hashCode(): Int = delegate.hashCode()
}
