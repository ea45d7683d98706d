/*
 * Reports to the tab handler's click listener that a product was removed from a deal's selection
 * by sending false as the added flag.
 */
package app.sysabex

import android.view.View
import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.services.MenuItemObject

class DeselectDealClickListener(private val handler: TabHandler, private val deal: DiscountModel?, private val product: MenuItemObject?, private val rowIndex: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        handler.run {
            clickListener.onProductAdded(this, false, deal!!, product!!, rowIndex)
        }
    }
}
