/*
 * Measures elapsed time in a worker coroutine that runs every 50 ms. Each tick stores (now −
 * startTime) in seconds and posts a DeferredActionFunction to the main thread. Pause and seek work
 * by moving startTime, not by changing the count itself. start, stop and synchronizedWithData are
 * synchronized, and the flags that the loop reads are atomics.
 */
package co.dorrotro.voicenote

import co.dorrotro.fragments.DeferredActionFunction
import co.dorrotro.utils.Worker
import com.google.common.util.concurrent.AtomicDouble
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class Timer (
    val worker: Worker,
    val listener: (Float) -> Unit
    ) {
    val elapsedSeconds: AtomicDouble = AtomicDouble(0.0)
    var job: Job? = null
    val running = AtomicBoolean(false)
    val paused = AtomicBoolean(false)
    val resumePending : AtomicBoolean = AtomicBoolean(false)
    val pauseStartTime: AtomicLong = AtomicLong(0)

    var startTime: Long = 0

    /**
     * Starts the timer. If the timer is already running, this method does nothing.
     * The timer runs in a coroutine on the worker, periodically updating the elapsed time.
     */
    @Synchronized
    fun start() {
        if (!running.get()) {
            job = worker.launch {
                running.set(true)
                if (paused.get()) {
                    // Resume from pause
                    val elapsedTimeBeforePause = System.currentTimeMillis() - pauseStartTime.get()
                    startTime += elapsedTimeBeforePause
                    paused.set(false)
                } else {
                    // When resumePending is set, the existing startTime is kept instead of being
                    // reset to now, and the flag is cleared.
                    if (!resumePending.get()) {
                        startTime = System.currentTimeMillis()
                    }
                    else resumePending.set(false)
                }
                if (isActive && running.get() && !paused.get()) {
                    delay(50)
                    while (true) {
                        val elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000.0
                        this@Timer.elapsedSeconds.set(elapsedSeconds)
                        worker.executeInMainThread(DeferredActionFunction(this@Timer, 1)::invoke)

                        // This check runs after the publish, so the last value is still posted
                        // before the loop ends.
                        if (!isActive || !running.get() || paused.get()) {
                            running.set(false)
                            return@launch
                        }
                        delay(50)
                    }
                } else {
                    running.set(false)
                }
            }
        }
    }

    /** Moves the elapsed time to [seconds] (the playback position after a seek). */
    @Synchronized
    fun synchronizedWithData(seconds: Float) {
        // For example, seconds 12.5 puts startTime 12500 ms before now, so the next tick reports
        // about 12.5.
        startTime = System.currentTimeMillis() - (seconds * 1000).toLong()
        elapsedSeconds.set(seconds.toDouble())
    }

    /**
     * Stops the timer and cancels its running job.
     */
    @Synchronized
    fun stop() {
        running.set(false)
        job?.cancel()
    }
}
