package dealtabs

import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.services.MenuItemObject

/** Button of the spend-deal message dialog: with the quantity picker the deal is added to the basket. */
class CredibilityDialogListener(private val showQtyPicker: Boolean, private val handler: TabHandler, private val model: DiscountModel) : () -> Unit {
    override fun invoke() {
        // Without the quantity picker this button adds nothing to the basket.
        if (showQtyPicker) {
            handler.addDealToCart(model, true)
        }
    }
}
