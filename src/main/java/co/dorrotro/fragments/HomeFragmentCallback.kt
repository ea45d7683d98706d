package co.dorrotro.fragments

import co.dorrotro.utils.Utilities

/** The home screen's credibility check failed: the wait ends and the inventory stays as it is. */
class HomeFragmentCallback(private val fragment: HomeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Only the progress goes. The inventory isn't touched and nothing is retried.
        Utilities.hideProgress()
    }
}
