package handlers

import co.dorrotro.fragments.CheckoutFragment

/** The basket was priced for checkout: the checkout screen shows the new items, prices and payment options. */
class HideInfoImage(private val fragment: CheckoutFragment, private val kind: Int) : Runnable {
    override fun run() {
        // Reads the fragment's state when run, not when created.
        fragment.updateCheckoutUi(false)
    }
}
