/*
 * Wraps a Kotlin function as an androidx lifecycle Observer and passes each value to it. Equality
 * and hash code follow the wrapped function, so two wrappers around the same function compare
 * equal.
 */
package co.dorrotro.ramzanactivity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class RamzanWidgetHandlerSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
	override fun onChanged(t: Any?) {
		function(t);
	}

	override fun getFunctionDelegate(): Function<*> {
		return function
	}

	override fun equals(other: Any?): Boolean {
		return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false;
	}

	override fun hashCode(): Int {
		return getFunctionDelegate().hashCode()
	}
}
