package callbacks

import co.dorrotro.utils.Worker

/** Runs [action] on the main thread once the background queue reaches it. */
class WorkerTaskRunner(private val kind: Int, private val worker: Worker, private val action: () -> Unit) : Runnable {
    override fun run() {
        // Only the hand-off runs on the queue; action itself runs on the main thread.
        worker.executeInMainThread(action)
    }
}
