package app.callbacks

import android.view.View
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.ui.model.EventManager

/** Header of a deal's discounted products: opens the deal screen to choose them. */
class CalendarNavClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // target must be a DiscountModel; the deal screen opens for that deal.
        EventManager.getInstance().displayDealDiscountFragment(target as DiscountModel)
    }
}
