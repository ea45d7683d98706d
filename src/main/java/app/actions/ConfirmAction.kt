package app.actions

import co.dorrotro.activities.SettingsActivity

/** Confirmed "delete account" of the settings screen: the account is deactivated on this device. */
class ConfirmAction(private val activity: SettingsActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.deactivateAccount()
    }
}
