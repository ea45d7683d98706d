package dealtabs

import app.sysabex.WorkerDialog
import co.dorrotro.TipSelectionListener
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.utils.InventoryLoader

/** Reloads the inventory for the deal strip, then closes the wait dialog and runs [onDone] on the main thread. */
class RefreshTask(private val handler: TabHandler, private val force: Boolean, private val loadingDialog: WorkerDialog, private val onDone: () -> Unit) : Runnable {
    override fun run() {
        val worker = handler.worker ?: return
        InventoryLoader.getInstance(handler.context).fetchInventory(handler.context as MyAppCompatActivity, worker, TipSelectionListener { _ ->
            worker.executeInMainThread {
                // Only a forced refresh redraws the whole list.
                if (force) handler.dealAdapter.notifyDataSetChanged()
                loadingDialog.dismissPermanently()
                onDone()
            }
        })
    }
}
