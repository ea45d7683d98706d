package dealtabs

import android.view.View
import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.services.MenuItemObject

/** Unavailable mark of a deal row: tells why, in the deal's dialog without the picker. */
class DealUnavailableClickListener(private val position: Int, private val handler: TabHandler, private val deal: DiscountModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        // false opens the dialog without the quantity picker, so it informs rather than orders.
        handler.showDealDialog(deal, position, false)
    }
}
