package co.dorrotro.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Refreshes the basket screen, then tells [callback] (true) that the basket is up to date. */
class BasketTask(
    private val fragment: BasketFragment,
    private val payload: Any?,
    private val callback: ((Boolean) -> Any?)?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The fragment's views may only be touched on the main thread, whatever dispatcher the
        // calling scope uses; the callback fires only after the refresh.
        withContext(Dispatchers.Main) {
            fragment.refreshBasket()
            callback?.invoke(true)
        }
    }
}
