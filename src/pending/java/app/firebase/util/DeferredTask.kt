/*
 * Wraps one of two background jobs as a Runnable, with kind fixed by the constructor used and
 * target, value and extra holding that job's arguments. Kind 0 records a non-fatal throwable with
 * custom key-value data through the core's controller. Kind 1 completes a CallbackToFutureAdapter
 * completer with a function's result or thrown error, unless an AtomicBoolean is already set.
 */
package app.firebase.util

import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import metadata.SessionEventData
import java.util.concurrent.atomic.AtomicBoolean

class DeferredTask : Runnable {
    val kind: Int
    val target: Any?
    val value: Any?
    val extra: Any?

    constructor(atomic: AtomicBoolean, completer: CallbackToFutureAdapter.Completer<Any?>, function: () -> Any?) {
        kind = 1
        this.target = atomic
        this.value = completer
        this.extra = function
    }

    constructor(core: CrashlyticsCore, throwable: Throwable, extra: Map<String, String>) {
        kind = 0
        this.target = core
        this.value = throwable
        this.extra = extra
    }

    override fun run() {
        when (kind) {
            0 -> {
                val controller = (target as CrashlyticsCore).controller
                // The thread recorded is the one running this task, which need not be the thread
                // where the throwable arose.
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val session = controller.n
                if (session == null || !session.completed.get()) {
                    // Integer division truncates, so 12,999 ms gives 12 seconds.
                    val timestampSeconds = currentTimeMillis / 1000
                    val sessionId = controller.e()
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null)
                    } else {
                        val sessionEventData = SessionEventData(sessionId, timestampSeconds, extra as Map<*, *>)
                        val handler = controller.m
                        Log.isLoggable("FirebaseCrashlytics", 2)
                        handler.persistEvent(value as Throwable, thread, "error", sessionEventData, false)
                    }
                }
            }
            else -> {
                val completer = value as CallbackToFutureAdapter.Completer<Any?>
                val function = extra as () -> Any?
                if (!(target as AtomicBoolean).get()) {
                    // Runs only while the flag is false; when it is true the function never runs
                    // and the completer is left untouched.
                    try {
                        // Throwable is caught, so Errors as well as exceptions reach setException.
                        completer.set(function())
                    } catch (th: Throwable) {
                        completer.setException(th)
                    }
                }
            }
        }
    }
}
