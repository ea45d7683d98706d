package dealtabs

import android.view.View
import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.services.MenuItemObject

/** Image of a deal row: shows the deal's description. */
class DealImageClickListener(private val kind: Int, private val handler: TabHandler, private val deal: DiscountModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only reports which deal; the handler's click listener decides how its description is
        // shown.
        handler.clickListener.onDealViewed(handler, deal)
    }
}
