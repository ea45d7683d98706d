package co.dorrotro.fragments

import app.sysabex.WorkerDialog

/** Back on the main thread after the basket was reordered: the wait dialog goes and [callback] updates the screen. */
class FullNameCallback(private val kind: Int, private val dialog: WorkerDialog, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        // The dialog goes first, so the screen update runs with the wait already over.
        dialog.dismissPermanently()
        callback.invoke()
    }
}
