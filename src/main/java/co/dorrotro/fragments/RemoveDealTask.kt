package co.dorrotro.fragments

import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.ServicesModel

/** Takes the deal of [event] out of the basket, then refreshes the basket screen on the main thread. */
class RemoveDealTask(private val event: EventManager.RemoveDealFromCartAndUpdateIt, private val fragment: BasketFragment) : Runnable {
    override fun run() {
        val deal = event.dealWrapper
        if (deal != null) {
            ServicesModel.instance().removeItemFromCart(deal, true)
        }
        // This runs even when the event has no deal, so the basket is refreshed either way; with
        // no worker, nothing is refreshed.
        fragment.worker?.executeInMainThread { fragment.refreshBasket() }
    }
}
