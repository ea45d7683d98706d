package routes

import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.utils.Utilities

/** A banner points at a collection that is not in the store: the user is told it is not available. */
class MissingCollectionAction(private val activity: MainActivity, private val kind: Int) : Runnable {
    override fun run() {
        // The alert does not say which collection is missing.
        Utilities.showAlert(activity.getString(R.string.alert_text), activity.getString(R.string.item_not_available))
    }
}
