/*
 * Handles two kinds of result, chosen by kind. With 0 the value is a credibility response:
 * progress is hidden, and the activity then either shows the force-update dialog or goes on to
 * check the user. Any other kind takes a Boolean. When it is true, the home inventory loading
 * state is cleared, progress is shown and the API is asked to check credibility again for the home
 * fragment.
 */
package app.callbacks

import app.sysabex.FragmentCallback
import co.dorrotro.activities.BaseActivity
import co.dorrotro.api.Api
import co.dorrotro.fragments.HomeFragment
import co.dorrotro.fragments.HomeFragmentCallback
import co.dorrotro.pojos.CredibilityResponseBean
import co.dorrotro.utils.Utilities
import kotlin.Function1

class CredibilityCallback(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val response = value as CredibilityResponseBean?
                Utilities.hideProgress()
                // A null response makes the !! throw, and the catch only prints it, so neither the
                // dialog nor the user check runs.
                try {
                    val forceUpdateDialog = response!!.getForceUpdate()
                    val activity = target as BaseActivity
                    if (forceUpdateDialog) {
                        activity.showForceUpdateDialog(response)
                        return
                    }
                    activity.checkUserAndProceed()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                val it = value as Boolean
                if (it) {
                    HomeFragment.inventoryLoadingLiveData.setValue(false)
                    val fragment = target as HomeFragment
                    Utilities.showProgress()
                    Api.getInstance().checkCredibility(fragment.requireContext(), true, { FragmentCallback(fragment, 2)(it) }, HomeFragmentCallback(fragment, 0))
                }
            }
        }
    }
}
