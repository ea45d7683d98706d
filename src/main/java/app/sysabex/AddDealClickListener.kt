/*
 * Handles a deal's add button, either blocking the add with a message or asking the tab handler to
 * put the deal or bundle in the cart.
 */
package app.sysabex

import android.view.View
import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.utils.Utilities

class AddDealClickListener(
    private val index: Int,
    private val handler: TabHandler,
    private val deal: DiscountModel?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The block applies only when the total cap is reached and the trigger quantity equals the
        // trigger item count; all other cases go through to the add.
        if (deal != null && deal.isTotalCapReached && deal.getTriggerQuantity() == deal.getTriggerItemCount()) {
            Utilities.showMessage("You've reached the maximum allowed quantity for this deal.")
        } else {
            handler.addDealOrBundleToCart(deal!!, index, deal.isTriggerMet())
        }
    }
}
