/*
 * Finishes adding a deal product after a check. Only a result equal to true goes on. The product
 * is then put into the basket when the handler allows it, and the trigger deal manager refreshes
 * the deal's product rows using the stored add result.
 */
package app.sysabex

import callbacks.NoOpResultCallback
import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.pojos.CollectionData
import co.dorrotro.ui.model.ServicesModel
import java.util.concurrent.atomic.AtomicReference

/** After the age/consent check of a deal product: on consent the product goes into the basket and its rows refresh. */
class PmiCheckCallback(
    private val handler: TabHandler,
    private val product: MenuItemObject,
    private val increased: Boolean?,
    private val deal: DiscountModel,
    private val position: Int,
    private val addToCartResult: AtomicReference<Pair<Boolean, Boolean?>?>,
) : ServicesModel.ResultCallback {
    override fun onResult(result: Any?) {
        // Any other result stops here with nothing changed, whether it is false, null or not a
        // Boolean.
        if (result != true) return
        if (handler.shouldAddToCart()) {
            // A null increased defaults to true.
            ServicesModel.instance().addToCart(
                handler.context, product, increased ?: true,
                CollectionData(deal.id, product.label, CollectionData.Type.DEAL), position, NoOpResultCallback(),
            )
        }
        // addToCartResult must hold a pair by this point; a null value throws here.
        handler.triggerDealManager.refreshProductRows(deal, product, addToCartResult.get()!!)
    }
}
