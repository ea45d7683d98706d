package co.dorrotro.fragments

/**
 * Observer of [HomeFragment]'s inventory state ([kind] 1): once the inventory is loaded the
 * promise time is refreshed; the world cup banner follows the state.
 */
class PmiNameCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val fragment = target as HomeFragment
        // A null value counts as not loaded, so the banner hides and the promise time is not
        // refreshed.
        val loaded = value as Boolean? == true
        if (fragment.isUnavailable()) return
        fragment.worldCupBannerHandler.updateBannerVisibility(loaded)
        if (loaded) fragment.updatePromiseTime()
    }
}
