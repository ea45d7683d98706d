/*
 * Lowers a product's count in a deal by one through the deal manager. Once that change is
 * accepted, it passes the product to the basket service when the handler adds to the cart,
 * refreshes the product rows and tells the click listener.
 */
package dealtabs

import android.view.View
import callbacks.NoOpResultCallback
import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.pojos.CollectionData
import co.dorrotro.ui.model.ServicesModel

/** Minus button of a deal's product row: one less of the product in the deal (and the basket). */
class ProductMinusClickListener(private val handler: TabHandler, private val deal: DiscountModel?, private val product: MenuItemObject, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val deal = deal ?: return
        // Stops at zero, so the count never goes below it: 1 becomes 0, but 0 stays 0.
        if (product.itemsOrdered <= 0) return
        val collectionData = CollectionData(deal.dealId(), product.label, CollectionData.Type.DEAL)
        val pair = handler.triggerDealManager.updateProductQuantity(product, product.itemsOrdered - 1, collectionData)
        // A refused update (first is false) leaves the basket, the rows and the listener
        // untouched.
        if (!pair.first) return
        if (handler.shouldAddToCart()) {
            ServicesModel.instance().addToCart(handler.context, product, false, collectionData, position, NoOpResultCallback())
        }
        handler.triggerDealManager.refreshProductRows(deal, product, pair)
        handler.clickListener.onDealDismissed(handler, handler.shouldAddToCart(), deal, position)
    }
}
