package tasks

import java.util.concurrent.Executor

/** A screen that runs its click tasks on its own [executor]; [onTaskRun] is the task itself. */
interface TaskHost {
    val executor: Executor

    /**
     * Runs on [executor], which may not be the main thread.
     */
    fun onTaskRun(kind: Int)
}
