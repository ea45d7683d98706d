/*
 * Reacts to a Boolean outcome for a DealDiscountFragment. On true it clears
 * MyAppCompatActivity.currentService, removes the deal's selected item from the cart when built
 * with fromCart, then adjusts the fragment's bottom margin and refreshes its deal; on false it
 * does nothing.
 */
package app.sysabex

import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.dealdiscounts.DealDiscountFragment
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.EventManager

class CartRemoveCallback(
    val fromCart: Boolean,
    val component: DealDiscountFragment
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        // The cast throws if input is null or not a Boolean.
        val success = input as Boolean
        if (success) {
            MyAppCompatActivity.currentService = null
            if (this.fromCart) {
                val deal = this.component.deal
                // Both the deal and its selected item must be non-null here, since the !! below
                // rereads the same property.
                if (deal != null && deal.selectedItem != null) {
                    EventManager.getInstance().removeDealFromCartAndUpdateIt(this.component.deal!!.selectedItem as MenuItemObject, false)
                }
            }
            this.component.adjustBottomMargin(true)
            this.component.refreshDeal()
        }
        return
    }
}
