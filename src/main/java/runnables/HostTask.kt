package runnables

import tasks.TaskHost

/** Runs the task [kind] of [host] on the host's executor. */
class HostTask(private val host: TaskHost, private val kind: Int) : Runnable {
    override fun run() {
        // Which work runs is chosen by onTaskRun from kind.
        host.onTaskRun(kind)
    }
}
