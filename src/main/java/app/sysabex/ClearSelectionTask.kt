/*
 * Clears every selected trigger product of one deal, then schedules the deal section's display
 * refresh on the main thread.
 */
package app.sysabex

import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.CommonUtils

class ClearSelectionTask(private val deal: DiscountModel, private val handler: TabHandler, private val updater: WorkerDialog) : Function0<Unit> {
    override fun invoke() {
        deal.run {
            // Nothing happens, not even the refresh, unless the deal has selected trigger
            // products.
            if (hasSelectedTriggerProducts()) {
                val id = this.id!!
                // The deal's positions are looked up before the selection is cleared, and the
                // header position and product ranges from this lookup feed the refresh at the end.
                val index = handler.findDealIndexes(id)

                val selectedTriggerProducts = selectedTriggerProducts
                for (product in selectedTriggerProducts) {
                    if (product.isItemSelected) {
                        ServicesModel.instance().removeItemFromCart(product, true)

                        // Products also leave the product map when the handler has a page key or
                        // uses the secondary layout.
                        if (CommonUtils.isNotNullOrEmpty(handler.pageKey) || handler.isSecondaryLayout) {
                            ServicesModel.instance().removeProductItemOrderedFromProductMap(product, true)
                        }
                        // Ordered count and grid cell are reset per product, so each visible cell
                        // redraws as empty.
                        product.itemsOrdered = 0
                        EventManager.getInstance().updateGridItem(product.id)
                    }
                }

                selectedTriggerProducts.clear()
                this.resetChoiceQuantities()

                // The refresh runs only when the handler has a worker.
                handler.worker?.run { executeInMainThread(AppUpdateListener(handler, index.dealRecyclerViewHeaderPosition, index.dealProductIndexRanges, updater)) }
            }
        }
    }
}
