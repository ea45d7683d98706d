/*
 * Shows a country selection dialog and opens it through showError; DialogCallback in mode 1
 * forwards each pick through CountryConsumerAdapter to a CountrySelectedCallback.
 */
package co.dorrotro.utils

import app.callbacks.CountrySelectedCallback
import co.dorrotro.activities.BaseActivity
import co.dorrotro.libs.alertdialog.DialogCallback
import co.dorrotro.libs.alertdialog.LoadingAddressDialog

class CountrySelectionDialogInvoker(
    private val callback: CountrySelectedCallback,
    private val activity: BaseActivity,
    manager: CountryManager
) : (List<*>) -> Unit {
    override fun invoke(countrySelectionDialogData: List<*>) {
        val countryConsumer = CountryManager.CountryConsumerAdapter(callback)

        // Unlike CountryDialogPresenter, this dialog is built with false and is always opened
        // through showError.
        val dialog = LoadingAddressDialog(activity, false)
        dialog.setItems(countrySelectionDialogData as List<Pair<Any, Int>>)
        dialog.onItemSelected = DialogCallback(countryConsumer, 1) as (Any) -> Unit
        dialog.showError()
    }
}
