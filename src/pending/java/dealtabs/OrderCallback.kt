package dealtabs

import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.services.MenuItemObject

/** Confirmation of a bundle deal: with the quantity picker the bundle is opened for picking, else it is added. */
class OrderCallback(private val showQtyPicker: Boolean, val handler: TabHandler, val model: DiscountModel) : () -> Unit {
    override fun invoke() {
        if (showQtyPicker) {
            handler.selectDeal(model)
        } else {
            handler.addDealToCart(model, true)
        }
    }
}
