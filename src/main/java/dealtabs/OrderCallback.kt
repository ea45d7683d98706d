package dealtabs

import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel

/**
 * Primary button of the bundle confirm dialog: with the quantity picker ("yes") the bundle goes into the
 * basket; without it the button is "not now" and the dialog only closes.
 */
class OrderCallback(private val showQtyPicker: Boolean, val handler: TabHandler, val model: DiscountModel) : () -> Unit {
    override fun invoke() {
        // Only the picker variant adds; the "not now" variant falls through, and the dialog just
        // closes.
        if (showQtyPicker) {
            handler.addDealToCart(model, true)
        }
    }
}
