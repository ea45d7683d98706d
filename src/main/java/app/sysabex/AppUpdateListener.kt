package app.sysabex

import co.dorrotro.dealdiscounts.TabHandler

/** The chosen items of a deal were cleared: its header and product rows are drawn again and the wait dialog closes. */
class AppUpdateListener(
    private val handler: TabHandler,
    private val headerPosition: Int,
    private val productRange: IntRange?,
    private val dialog: WorkerDialog,
) : Runnable {
    override fun run() {
        // -1 means there is no header row. A range of 3..5 redraws 3 rows starting at row 3.
        if (headerPosition > -1) handler.dealAdapter.notifyItemChanged(headerPosition)
        productRange?.let { handler.dealAdapter.notifyItemRangeChanged(it.first, it.last - it.first + 1) }
        dialog.dismissPermanently()
    }
}
