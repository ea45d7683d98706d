package app.home

import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.EventManager
import android.view.View

/** Header of a deal's trigger products in a product list: opens the deal screen to choose them. */
class SelectedHeaderClickListener(
    private val holder: ProductListAdapter<*>.DiscountDealViewHolder,
    private val model: DiscountModel,
    private val item: MenuItemObject
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Every header of one deal opens the same screen, whichever row was tapped.
        EventManager.getInstance().displayDealDiscountFragment(model)
    }
}
