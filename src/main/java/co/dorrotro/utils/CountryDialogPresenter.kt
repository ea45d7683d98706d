/*
 * Opens a country list dialog from (item, flag resource) pairs and routes the selection to a
 * DialogSelectionCallback through DialogCallback in mode 1.
 */
package co.dorrotro.utils

import android.content.Context
import app.callbacks.DialogSelectionCallback
import co.dorrotro.libs.alertdialog.DialogCallback
import co.dorrotro.libs.alertdialog.LoadingAddressDialog

class CountryDialogPresenter(manager: CountryManager,
                             private val context: Context,
                             private val isMandatory: Boolean,
                             private val listener: DialogSelectionCallback) : (List<*>) -> Unit {
    override fun invoke(dialogData: List<*>) {
        val dialog = LoadingAddressDialog(context, true)
        dialog.setItems(dialogData as List<Pair<Any, Int>>)
        dialog.onItemSelected = DialogCallback(listener, 1) as (Any) -> Unit

        // A mandatory selection opens the dialog through showError, and an optional one through
        // the plain show call.
        if (isMandatory) {
          dialog.showError()
        } else
        {
            dialog.show()
        }
    }
}
