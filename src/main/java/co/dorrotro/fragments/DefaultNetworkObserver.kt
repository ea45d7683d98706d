package co.dorrotro.fragments

import android.net.ConnectivityManager
import android.net.Network
import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.ViewRouter

/**
 * Kind 1: answer of the profile request: the user info shown by [ProfileFragment] is refreshed.
 * Kind 0: [MainActivity]'s watch of the default network: going offline, the user is told; back online, the stores load again.
 */
class DefaultNetworkObserver(private val target: Any, private val kind: Int) : ConnectivityManager.NetworkCallback(), () -> Unit {
    /**
     * Set only by a loss, so only a return after a loss reloads the stores; an onAvailable with no
     * loss before it does nothing.
     */
    private var offline = false

    override fun invoke() {
        // Kind 1 only: the target must be a ProfileFragment here.
        val fragment = target as ProfileFragment
        if (fragment.isAdded) fragment.updateUserInfo()
    }

    override fun onLost(network: Network) {
        offline = true
        val activity = target as MainActivity
        // Network callbacks don't come on the main thread, so the snack goes through
        // runOnUiThread.
        activity.runOnUiThread { ViewRouter.getInstance().showSnack(activity, R.string.no_internet_connection) }
    }

    override fun onAvailable(network: Network) {
        if (!offline) return
        offline = false
        (target as MainActivity).runOnUiThread { EventManager.getInstance().loadServices(true) }
    }
}
