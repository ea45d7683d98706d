/*
 * Lets a Runnable stand in as a suspend (CoroutineScope) block; the scope is ignored and the
 * runnable runs in the calling coroutine.
 */
package co.dorrotro.utils

import kotlinx.coroutines.CoroutineScope

internal class WorkerRunOnThreadClosure2(private val runnable: Runnable) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runnable.run()
    }
}
