/*
 * Fold step that stores each visited element at the shared counter's slot and then advances the
 * counter, so the array must have room for every element.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ElementCollector(
    private val elements: Array<CoroutineContext?>,
    private val index: Ref.IntRef
) : Function2<Unit, CoroutineContext.Element, Unit> {

    override fun invoke(unit: Unit, element: CoroutineContext.Element) {
        elements[index.element++] = element
    }
}
