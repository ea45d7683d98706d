package dealtabs

import android.view.View
import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.services.MenuItemObject

/** Minus button of a deal row: changes the number of the deal in the basket. */
class DealMinusClickListener(private val position: Int, private val handler: TabHandler, private val deal: DiscountModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Asks for one less; if the manager refuses (result.first false), the row and the listener
        // are left alone.
        val result = handler.triggerDealManager.updateDealQuantity(deal, deal.orderedCount() + (-1))
        if (result.first) {
            handler.dealAdapter.notifyItemChanged(position)
            // false marks a decrease; the plus listener passes true.
            handler.clickListener.onDealDismissed(handler, false, deal, position)
        }
    }
}
