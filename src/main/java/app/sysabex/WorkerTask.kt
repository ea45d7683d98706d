package app.sysabex

import co.dorrotro.TipSelectionListener
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.utils.InventoryLoader
import co.dorrotro.utils.Worker

/** Reloads the inventory before the deals are verified; the result goes to [callback] on the main thread. */
class WorkerTask(private val handler: TabHandler, private val worker: Worker, private val loadingDialog: WorkerDialog, private val callback: (Boolean) -> Unit) : Runnable {
    override fun run() {
        // The context must be a MyAppCompatActivity, or the cast throws. The result goes to the
        // main thread because onInventoryLoaded is given the list and the dialog.
        InventoryLoader.getInstance(handler.context).fetchInventory(handler.context as MyAppCompatActivity, worker, TipSelectionListener { loaded ->
            worker.executeInMainThread {
                TabHandler.onInventoryLoaded(handler, handler.recyclerView, loadingDialog, callback, loaded)
            }
        })
    }
}
