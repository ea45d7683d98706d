package app.callbacks

import co.dorrotro.activities.BaseActivity
import co.dorrotro.utils.Utilities

/** The signed-in user was activated on the server: the wait ends and the start goes on. */
class CustomizationCallback(private val activity: BaseActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // The progress is hidden first; checkUserAndProceed then continues the start.
        Utilities.hideProgress()
        activity.checkUserAndProceed()
    }
}
