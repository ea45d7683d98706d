package co.dorrotro.dealdiscounts

import app.callbacks.TabHandlerTask
import co.dorrotro.utils.Worker

/**
 * A deal of the list changed ([DealDiscountFragment.updateItem], case 0): its place is looked up off the
 * main thread, then the list is brought to it and the loading dialog closes.
 */
class ItemUpdateTask(
    private val handler: TabHandler,
    private val id: String,
    private val worker: Worker,
    private val dialog: app.sysabex.WorkerDialog
) : () -> Unit {
    override fun invoke() {
        // Runs on the calling thread. Only the list move and the dialog go to the main thread.
        val position = handler.findDealIndexes(id)
        worker.executeInMainThread {
            // -1 means not found. The list moves only when both the tab and the header exist, and
            // the dialog closes either way.
            if (position.dealTabPosition > -1 && position.dealRecyclerViewHeaderPosition > -1) {
                TabHandlerTask(handler, 1).run()
            }
            dialog.dismiss()
        }
    }
}
