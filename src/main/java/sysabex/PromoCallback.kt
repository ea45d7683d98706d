package sysabex

import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel

/**
 * Run once a deal's item dialog is confirmed: the deal strip reloads, and a deal confirmed from the
 * basket ([fromCart]) is handed back to the screen as the chosen deal.
 */
class PromoCallback(
    private val fromCart: Boolean,
    private val deal: DiscountModel,
    private val tabHandler: TabHandler,
    private val screen: TabHandler.DealActionListener,
) : () -> Unit {
    override fun invoke() {
        // The deal is handed back only after the reload finishes, so the screen sees the refreshed
        // strip.
        tabHandler.refreshDeals(false) {
            if (fromCart) screen.onDealSelected(deal)
        }
    }
}
