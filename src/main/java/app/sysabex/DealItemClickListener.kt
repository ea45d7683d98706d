/*
 * Click handler with two modes chosen by kind. Kind 0 reports a product added to the TabHandler's
 * click listener. Any other kind lowers the deal's bundleSelectedCount by one, then either removes
 * the row through RemoveItemConsumer or redraws it, and finally requests a grid update for key
 * "0".
 */
package app.sysabex

import android.view.View
import app.home.ProductListAdapter.DealsHolder.DealsAdapter.DealItemHolder
import app.home.RemoveItemConsumer
import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.EventManager

class DealItemClickListener(
    val first: Any?,
    val deal: DiscountModel,
    val item: Any?,
    val position: Int,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (this.kind) {
            0 -> {
                val tabHandler = this.first as TabHandler
                tabHandler.clickListener.onProductAdded(tabHandler, true, this.deal, this.item as MenuItemObject, this.position)
            }
            else -> {
                val holder = this.first as app.home.ProductListAdapter<*>.DealsHolder.DealsAdapter.DealItemHolder
                val next = this.deal
                // Example: a count of 1 becomes 0, so the row at position is removed; a count of 3
                // becomes 2 and the row is redrawn in place. A count already at 0 goes to -1 and
                // also removes.
                val count = next.bundleSelectedCount - 1
                next.bundleSelectedCount = count
                if (count <= 0) {
                    (this.item as RemoveItemConsumer).accept(this.position)
                } else {
                    holder.bindingAdapter?.notifyItemChanged(this.position)
                }
                EventManager.getInstance().updateGridItem("0")
                return
            }
        }
    }
}
