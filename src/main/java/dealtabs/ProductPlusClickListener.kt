package dealtabs

import android.view.View
import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.services.MenuItemObject

/** Plus button of a deal's product row: one more of the product in the deal. */
class ProductPlusClickListener(private val handler: TabHandler, private val deal: DiscountModel?, private val product: MenuItemObject, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only requests the increase; the listener applies it, whereas the minus button updates
        // the counts itself.
        handler.clickListener.onProductAddRequested(handler, deal ?: return, product, position)
    }
}
