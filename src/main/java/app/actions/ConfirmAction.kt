package app.actions

import co.dorrotro.activities.SettingsActivity
import co.dorrotro.api.Api

/** Confirmed "delete account" of the settings screen: the account is deleted, then the user is signed out on this device. */
class ConfirmAction(private val activity: SettingsActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // The local sign-out runs only when deleteAccount calls back, not before.
        Api.getInstance().deleteAccount { activity.deactivateAccount() }
    }
}
