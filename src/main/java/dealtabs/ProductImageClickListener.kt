/*
 * Forwards a tap on a product row's image to the tab handler's click listener, together with the
 * deal and the product.
 */
package dealtabs

import android.view.View
import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.services.MenuItemObject

/** Image of a deal's product row: opens the product. */
class ProductImageClickListener(private val product: MenuItemObject, private val handler: TabHandler, private val deal: DiscountModel?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With no deal the tap does nothing and the listener is not called.
        handler.clickListener.onProductSelected(handler, deal ?: return, product)
    }
}
