/*
 * Forwards a click to the tab handler's click listener as onProductAddRequested with the handler,
 * the deal, the MenuItemObject and its position; it does no work of its own.
 */
package app.sysabex

import android.view.View
import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.services.MenuItemObject

class DealRemoveClickListener(
    val tabHandler: TabHandler,
    val deal: DiscountModel,
    val item: MenuItemObject,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val h = this.tabHandler
        h.clickListener.onProductAddRequested(h, this.deal, this.item, this.position)
    }
}
