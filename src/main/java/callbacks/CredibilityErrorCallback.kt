package callbacks

import co.dorrotro.R
import co.dorrotro.activities.BaseActivity
import co.dorrotro.ui.model.ViewRouter
import co.dorrotro.utils.Utilities

/** The credibility check of the splash screen failed: the wait ends and the user is told to check the connection. */
class CredibilityErrorCallback(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        // The wait indicator is hidden first, so the user can act on the message.
        Utilities.hideProgress()
        ViewRouter.getInstance().showSnack(activity, R.string.something_went_wrong_please_check_internet_connection_and_try)
    }
}
