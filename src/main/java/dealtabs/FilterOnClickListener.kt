package dealtabs

import android.view.View
import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.services.MenuItemObject

/** Info icon of a deal's section header: shows the deal's description. */
class FilterOnClickListener(private val position: Int, private val handler: TabHandler, private val deal: DiscountModel?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A header without a deal (null) ignores the tap instead of reporting a viewed deal.
        handler.clickListener.onDealViewed(handler, deal ?: return)
    }
}
