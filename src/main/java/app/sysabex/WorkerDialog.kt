/*
 * A MessageDialog with a one-shot delayed dismissal. scheduleDismiss posts MultiActionThunk(this,
 * 0) through the worker at most once, and dismissPermanently hides the dialog and blocks any later
 * scheduling.
 */
package app.sysabex

import android.content.Context
import app.home.MessageDialog
import co.dorrotro.utils.Worker
import java.util.concurrent.atomic.AtomicBoolean

class WorkerDialog(context: Context, val worker: Worker?, cancelable: Boolean) : MessageDialog(context, cancelable) {

    @JvmField val pending = AtomicBoolean(true)
    @JvmField val cancelled = AtomicBoolean(false)

    fun scheduleDismiss(delayMs: Long) {
        // pending is cleared before the worker is checked, so with a null worker the single chance
        // to schedule is still used up.
        if (!pending.get() || cancelled.get()) {
            return
        }
        pending.set(false)
        val w = this.worker
        if (w == null) {
            return
        }
        w.runOnMainAfterDelay(delayMs, MultiActionThunk(this, 0))
        return
    }
    fun dismissPermanently() {
        cancelled.set(true)
        hide()
        return
    }
}
