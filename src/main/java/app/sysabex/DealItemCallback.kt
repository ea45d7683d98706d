/*
 * Handles the result of the deal item dialog for the deal row at [position]. Idle changes nothing.
 * Proceed may first put the picked discounted products into the basket. Every result other than
 * Idle redraws the row and tells the handler's click listener that the dialog closed.
 */
package app.sysabex

import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.dealdiscounts.ui.discounted.DealDiscountItemDialog

/** Result of the deal item dialog opened from a deal row. */
class DealItemCallback(private val position: Int, private val handler: TabHandler, private val model: DiscountModel) :
    (DealDiscountItemDialog.DealCallbackResult, DiscountModel) -> Unit {
    override fun invoke(result: DealDiscountItemDialog.DealCallbackResult, deal: DiscountModel) {
        if (result == DealDiscountItemDialog.DealCallbackResult.Idle) return
        // Other results, such as Skip, leave the basket alone but still redraw the row and notify
        // the listener below.
        if (result == DealDiscountItemDialog.DealCallbackResult.Proceed && handler.shouldAddToCart()) { // the discounted products picked go into the basket with the deal's triggers
            val collectionData = co.dorrotro.pojos.CollectionData(deal.dealId(), deal.label, co.dorrotro.pojos.CollectionData.Type.DEAL)
            // Each product is added with the row position and tagged with the deal's id and label
            // as a DEAL collection.
            deal.selectedDiscountedProducts.forEach { co.dorrotro.ui.model.ServicesModel.instance().addToCart(handler.context, it, true, collectionData, position, null) }
        }
        handler.dealAdapter.notifyItemChanged(position)
        handler.clickListener.onDealDismissed(handler, handler.shouldAddToCart(), deal, position)
    }
}
