package dealtabs

import android.view.View
import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.services.MenuItemObject

/** Add button of a deal's product row: verifies the deal, then adds the product to it. */
class ProductAddClickListener(private val handler: TabHandler, private val deal: DiscountModel?, private val product: MenuItemObject, private val position: Int, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // shouldAddToCart is read at tap time; with no deal (null) the tap is ignored, so nothing
        // is verified or added.
        handler.clickListener.onProductAdded(handler, handler.shouldAddToCart(), deal ?: return, product, position)
    }
}
