/*
 * Handles a submit tap on FeedbackDialog through DebouncedClickListener's onSafeClick. A non-empty
 * comment is sent to the API, a confirmation snackbar is shown and the dialog is dismissed.
 */
package co.dorrotro.libs.alertdialog

import co.dorrotro.R

import android.view.View
import app.home.DebouncedClickListener
import co.dorrotro.api.Api
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.ui.model.ViewRouter

class FeedbackSubmitListener(val dialog: FeedbackDialog, val activity: MyAppCompatActivity) :
    DebouncedClickListener() {
    override fun onSafeClick(v: View) {
        // An empty comment does nothing and leaves the dialog open.
        if(dialog.commentField.text != null && dialog.commentField.text.length != 0) {
            Api.getInstance().sendFeedback(dialog.commentField.text.toString())
            ViewRouter.getInstance().showSnack(activity, R.string.feedback_sent)
            dialog.dismiss()
        }
    }
}
