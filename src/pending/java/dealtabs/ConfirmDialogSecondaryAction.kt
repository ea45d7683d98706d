package dealtabs

import co.dorrotro.dealdiscounts.TabHandler

/** Secondary button ("view deal") of the deal confirm dialog: adds the bundle without the picker. */
class ConfirmDialogSecondaryAction(private val dialog: TabHandler.DealConfirmDialog) : () -> Unit {
    override fun invoke() {
        val callback = dialog.orderCallback
        OrderCallback(false, callback.handler, callback.model).invoke()
    }
}
