package app.callbacks

import co.dorrotro.ui.model.EventManager

/** Run on the main thread by several places; [type] is the place that creates it. */
class NetworkObserver(val type: Int) : Runnable {
    override fun run() {
        // Any type other than 0 updates the cart, so a new place needs its own branch.
        when (type) {
            0 -> EventManager.getInstance().consumeDifferedLink() // DeferredLinkHandler: the saved link is opened
            else -> EventManager.getInstance().updateCart() // BasketDealThunk: a deal went into the basket
        }
    }
}
