package callbacks

import android.view.View
import app.callbacks.PairResultHandler
import app.home.MessageDialog
import co.dorrotro.R
import co.dorrotro.fragments.ProfileFragment
import co.dorrotro.ui.model.ViewRouter
import notifications.NotificationDispatcher

/** "Deactivate" of the profile: after a confirmation the device leaves the push list and the user is signed out. */
class DeactivateClickListener(private val fragment: ProfileFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = fragment.requireActivity()
        // Nothing below runs unless the user confirms; the wait dialog is built only inside the
        // confirm block.
        ViewRouter.getInstance().warnConfirm(activity, R.string.log_out_warn_message) {
            val dialog = MessageDialog(activity, true)
            dialog.setMessage(activity.getString(R.string.please_wait))
            dialog.show()
            val dispatcher = NotificationDispatcher.getInstance(activity)
            // The open wait dialog travels with the handler that receives the unregister result.
            dispatcher.unregister(activity.applicationContext, PairResultHandler(dispatcher, dialog, activity))
        }
    }
}
