/*
 * Turns a tap into a confirmation, then a wait dialog and the account deletion call. When the
 * deletion answers, MultiActionCallback runs with the fragment, and the notification registration
 * is dropped with a PairResultHandler that holds the dispatcher, the still-open dialog and the
 * activity.
 */
package co.dorrotro.fragments

import android.view.View
import app.callbacks.PairResultHandler
import app.home.MessageDialog
import co.dorrotro.R
import co.dorrotro.api.Api
import co.dorrotro.ui.model.ViewRouter
import notifications.NotificationDispatcher

/** "Delete account" of the profile: after a confirmation the account is deleted, tracked and the user is signed out. */
class DeleteAccountClickListener(private val fragment: ProfileFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = fragment.requireActivity()
        // Everything below is the confirm action, so a declined prompt sends no request.
        ViewRouter.getInstance().warnConfirm(activity, R.string.are_you_sure) {
            // This dialog is not dismissed in this method; the only place it is passed after
            // show() is PairResultHandler, below.
            val dialog = MessageDialog(activity, true)
            dialog.setMessage(activity.getString(R.string.please_wait))
            dialog.show()
            Api.getInstance().deleteAccount {
                MultiActionCallback(fragment, 1).invoke()
                val dispatcher = NotificationDispatcher.getInstance(activity)
                dispatcher.unregister(activity.applicationContext, PairResultHandler(dispatcher, dialog, activity))
            }
        }
    }
}
