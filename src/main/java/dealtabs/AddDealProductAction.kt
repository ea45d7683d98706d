/*
 * Adds one more unit of a product to a deal and stores the quantity update's result in a shared
 * AtomicReference, where whoever holds the reference can read it. Only on success does it
 * optionally add the product to the basket, refresh the product rows and notify the listener.
 */
package dealtabs

import callbacks.NoOpResultCallback
import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.pojos.CollectionData
import co.dorrotro.ui.model.ServicesModel
import java.util.concurrent.atomic.AtomicReference

/** Runs once the deal is verified: puts one more of [product] into the deal, and into the basket when [addToCart]. */
class AddDealProductAction(
    private val addToCart: Boolean,
    private val deal: DiscountModel,
    private val tabHandler: TabHandler,
    private val product: MenuItemObject,
    private val listener: TabHandler.DealActionListener,
    private val addToCartResult: AtomicReference<Pair<Boolean, Boolean?>?>,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        val collectionData = CollectionData(deal.dealId(), product.label, CollectionData.Type.DEAL)
        val pair = tabHandler.triggerDealManager.updateProductQuantity(product, product.itemsOrdered + 1, collectionData)
        // The pair is stored before the success check, so the reference holds failed results too.
        addToCartResult.set(pair)
        if (!pair.first) return
        if (addToCart) {
            // A null second value in the pair is passed on as true.
            ServicesModel.instance().addToCart(tabHandler.context, product, pair.second ?: true, collectionData, position, NoOpResultCallback())
        }
        tabHandler.triggerDealManager.refreshProductRows(deal, product, pair)
        listener.onDealDismissed(tabHandler, addToCart, deal, position)
    }
}
