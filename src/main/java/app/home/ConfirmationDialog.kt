/*
 * Sets the title and message of this AlertDialogBuilder subclass from the remove-email string
 * resources, after the base class's own setupContent has run.
 */
package app.home

import android.content.Context
import dialogs.AlertDialogBuilder
import co.dorrotro.R

class ConfirmationDialog(
    context: Context,
    vibrate: Boolean,
    callback: () -> Unit
) : AlertDialogBuilder(context, vibrate, callback) {

    override fun setupContent() {
        super.setupContent()
        message = context.getString(R.string.remove_email_message)
        title = context.getString(R.string.remove_email_b_title)
    }
}
