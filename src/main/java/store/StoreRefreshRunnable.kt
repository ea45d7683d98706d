package store

import co.dorrotro.fragments.StoreFragment

/** Refreshes a store screen on the main thread: 1 rebuilds its content (the store was reloaded), else its basket bar. */
class StoreRefreshRunnable(private val fragment: StoreFragment, private val kind: Int) : Runnable {
    override fun run() {
        // Any kind other than 1 only updates the basket bar and does not rebuild the content.
        if (kind == 1) fragment.setupContent() else fragment.updateBasketBar()
    }
}
