package co.dorrotro.fragments

/** Answer of the profile request: the user info shown by [ProfileFragment] is refreshed. */
class DefaultNetworkObserver(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val fragment = target as ProfileFragment
        if (fragment.isAdded) fragment.updateUserInfo()
    }
}
