/*
 * Fold step that builds a comma-separated list of element strings, so A then B gives "A, B".
 */
package coroutines

import kotlin.coroutines.CoroutineContext

class ContextNamer : Function2<String, CoroutineContext.Element, String> {
    override fun invoke(acc: String, element: CoroutineContext.Element): String {
        return if (acc.isEmpty()) element.toString() else "$acc, $element"
    }
}
