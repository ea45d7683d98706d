/*
 * Runs Runnable and lambda work on two coroutine scopes: a Dispatchers.IO scope that also serves
 * as this class's own context, and a MainScope for the main thread. Plain launch calls go to the
 * IO scope, while the main-thread and timed helpers hop to mainScope to deliver callbacks. When a
 * Lifecycle is given, the worker observes it and cancels both scopes on destroy; with a null
 * lifecycle, nothing here cancels them.
 */
package co.dorrotro.utils

import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import co.dorrotro.utils.CommonUtils.logException

open class Worker(lifecycle: Lifecycle?) : CoroutineScope, DefaultLifecycleObserver {

    /**
     * Created with its own Job, which onDestroy cancels through coroutineContext.
     */
    val ioScope = CoroutineScope(Dispatchers.IO)
    val mainScope = MainScope()

    init {
        lifecycle?.addObserver(this)
    }

    /**
     * Makes every unqualified launch in this class run on Dispatchers.IO.
     */
    override val coroutineContext: CoroutineContext
        get() = ioScope.coroutineContext

    // Runs on the main scope when asked to; otherwise runs directly when already off the main thread,
    // or moves the work to the background scope.
    fun runOnThread(runnable: Runnable, isInMainThread: Boolean) {
        if (isInMainThread) {
            mainScope.launch(block = WorkerRunOnThreadClosure(runnable))
        } else if (Looper.getMainLooper() != Looper.myLooper()) {
            runnable.run()
        } else {
            launch(block = WorkerRunOnThreadClosure2(runnable))
        }
    }

    fun executeInBackground(callback: Runnable) {
        launch {
            callback.run()
        }
    }

    fun execute(callback: Runnable) = executeInBackground(callback)

    fun executeInBackground(callback: () -> Any?) {
        launch {
            callback()
        }
    }

    fun executeInMainThread(callback: Runnable) {
        mainScope.launch {
            callback.run()
        }
    }

    fun executeInMainThread(callback: () -> Any?) {
        mainScope.launch {
            callback()
        }
    }

    /**
     * The returned Job covers only the wait, so cancelling it before the delay ends keeps the
     * callback from being posted to the main scope.
     */
    fun runOnMainAfterDelay(delay: Long, callback: () -> Any?): Job = launch {
        try {
            kotlinx.coroutines.delay(delay)
            mainScope.launch {
                callback()
            }
        }catch (e: Exception) {
            logException(e)
        }
    }

    fun runOnIOAfterDelay(callback: () -> Unit) {
        launch {
            try {
                // The wait is fixed at 5000 ms and cannot be set by the caller.
                delay(5000)
                callback()
            }catch (e: Exception) {
                logException(e)
            }
        }
    }

    fun executeFor(callback: (Long, Boolean, Boolean)-> Unit) {
        launch {
            var timeSpend: Long = 0
            var finished = false
            var breakPointReached = false

            try {
                // The loop ends on the 38th tick, when timeSpend reaches 15200; breakPointReached
                // turns true on the 25th tick, at 10000.
                while (isActive && !finished) {
                    delay(400)
                    timeSpend += 400
                    finished = timeSpend >= 15 * 1000
                    breakPointReached = timeSpend >= 10 * 1000
                    mainScope.launch {
                        callback(timeSpend, breakPointReached, finished)
                    }
                }
            }catch (e: Exception) {
                logException(e)
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mainScope.cancel(null)
        // Cancels the Job shared with ioScope, which stops executeFor loops and pending delays.
        cancel(null)
    }
}
