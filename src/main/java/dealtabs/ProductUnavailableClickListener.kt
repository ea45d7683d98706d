package dealtabs

import android.view.View
import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.services.MenuItemObject

/** Unavailable mark of a deal's product row: offers the product's alternatives. */
class ProductUnavailableClickListener(private val handler: TabHandler, private val deal: DiscountModel?, private val product: MenuItemObject, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Works with or without a deal: only the product is passed, so a null deal still offers
        // alternatives.
        handler.clickListener.onProductUnavailable(handler, product)
    }
}
