package app.sysabex

import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.pojos.CollectionData
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.Worker

/** Puts one more of [deal] into the basket, then refreshes the deal strip on the main thread. */
class DealAddTask(
    private val deal: DiscountModel,
    private val model: ServicesModel,
    private val handler: TabHandler,
    private val worker: Worker,
    private val loadingDialog: WorkerDialog,
    private val useDealStyle: Boolean,
) : Runnable {
    override fun run() {
        // The new quantity is one above the current ordered count; result.first says whether the
        // update took effect.
        val result = handler.triggerDealManager.updateDealQuantity(deal, deal.orderedCount() + 1)
        if (result.first && handler.shouldAddToCart() && !deal.isBundle()) { // a bundle is in the basket as a whole (updateDealQuantity)
            val collectionData = CollectionData(deal.dealId(), deal.label, CollectionData.Type.DEAL)
            // Each product is added on its own, under the same deal collection.
            for (product in deal.products) {
                model.addToCart(handler.context, product, true, collectionData, null, null)
            }
        }
        // The adapter and the dialog are touched only on the main thread.
        worker.executeInMainThread {
            // The dialog closes whatever the result, so a failed update does not leave it waiting.
            loadingDialog.dismissPermanently()
            if (result.first) {
                handler.dealAdapter.notifyDataSetChanged()
                if (useDealStyle) handler.selectDeal(deal)
            }
        }
    }
}
