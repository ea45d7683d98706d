package dealtabs

import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.services.MenuItemObject

/** Result of the bundle quantity picker: a confirmed pick adds the bundle to the basket. */
class BundleDialogCallback(private val handler: TabHandler, private val model: DiscountModel, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        // Only kind 0 adds to the basket, and only on confirm; any other kind just redraws the
        // deal list, confirmed or not.
        when (kind) {
            0 -> if (confirmed) handler.addDealToCart(model, true)
            else -> handler.dealAdapter.notifyDataSetChanged()
        }
    }
}
