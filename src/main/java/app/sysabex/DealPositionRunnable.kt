/*
 * Selects the tab at position when it is zero or more; a negative position instead reports the
 * deal removed to the tab handler's click listener.
 */
package app.sysabex

import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel

class DealPositionRunnable(
    val position: Int,
    val tabHandler: TabHandler,
    val deal: DiscountModel
) : () -> Any? {
    override fun invoke(): Any? {
        if (this.position > -1) {
            this.tabHandler.tabAdapter.selectTab(this.position)
        } else {
            val h = this.tabHandler
            h.clickListener.onDealRemoved(h, this.deal)
        }
        return Unit
    }
}
