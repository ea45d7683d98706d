package dealtabs

/** Primary button of [co.dorrotro.dealdiscounts.TabHandler.DealConfirmDialog]: runs the order callback. */
class ConfirmDialogAction(private val orderCallback: OrderCallback) : () -> Unit {
    override fun invoke() {
        // The primary button does nothing beyond the order callback.
        orderCallback.invoke()
    }
}
