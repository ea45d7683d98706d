package dealtabs

import co.dorrotro.dealdiscounts.TabHandler

/** Secondary button ("view deal") of the bundle confirm dialog: opens the deal. */
class ConfirmDialogSecondaryAction(private val dialog: TabHandler.DealConfirmDialog) : () -> Unit {
    override fun invoke() {
        // Handler and deal come from the dialog's order callback, so both buttons act on the same
        // deal.
        val callback = dialog.orderCallback
        callback.handler.selectDeal(callback.model)
    }
}
