package co.dorrotro

import co.dorrotro.ui.model.ServicesModel

/** The credibility check of [MainActivity.onResume] failed: it is tried again on the next resume. */
class CredibilityErrorCallback : () -> Unit {
    override fun invoke() {
        // Clearing the flag lets the next resume run the check again.
        ServicesModel.instance().credibilityChecked = false
    }
}
