package dealtabs

import android.view.View
import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.services.MenuItemObject

/** Add button of a deal row: opens the deal (or adds it when it needs no choice). */
class DealAddClickListener(private val position: Int, private val handler: TabHandler, private val deal: DiscountModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Position, handler and deal are fixed when the listener is made; a row rebound to another
        // deal needs a new listener.
        TabHandler.openDealDialog(position, handler, deal)
    }
}
