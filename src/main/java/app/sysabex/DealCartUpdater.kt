/*
 * Runnable that, for one deal, redraws the deal's header row in the tab adapter when the trigger
 * manager reports header data for it. It then requests a grid update for key "0" and tells the
 * listener the deal was selected; those two steps run whatever the header check returns.
 */
package app.sysabex

import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.ui.model.EventManager
import kotlin.jvm.internal.Ref

class DealCartUpdater(
    val tabHandler: TabHandler,
    val deal: DiscountModel,
    val resultRef: Ref.ObjectRef<Pair<Boolean, DiscountModel?>>,
    val listener: TabHandler.DealActionListener
) : Runnable {
    override fun run() {
        val manager = this.tabHandler.triggerDealManager

        val isBundle = this.deal.isSingleBundle
        if (isBundle) {
            val gate = this.resultRef.element.first == false
        }
        val isPortion = manager.hasHeaderData(this.deal)

        if (isPortion) {
            val h = manager.tabHandler
            // Extras index 1 is used once the tab handler is loaded and index 0 otherwise; the
            // chosen entry must be a ProductDealHeaderData, whose productRecyclerViewIndex names
            // the adapter row to redraw.
            val data = (if (h.isLoaded) this.deal.extras.get(1) else this.deal.extras.get(0)) as TabHandler.ProductDealHeaderData
            h.dealAdapter.notifyItemChanged(data.productRecyclerViewIndex)
        }

        EventManager.getInstance().updateGridItem("0")
        this.listener.onDealSelected(this.deal)
    }
}
