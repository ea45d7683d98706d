/*
 * Callback that re-enables the address sheet's confirm button, then shows an alert titled with the
 * save-address label, using the string held in the shared reference as its message.
 */
package co.dorrotro.libs.alertdialog

import co.dorrotro.R
import co.dorrotro.utils.Utilities
import kotlin.jvm.internal.Ref

class ConfirmAddressAction(
    private val dialog: AddressDetailsSheet,
    private val result: Ref.ObjectRef<Any?>
) : () -> Unit {

    override fun invoke() {
        val confirmButton = dialog.confirmButton
        confirmButton.isEnabled = true
        // The cast throws if the reference holds a value that is not a String.
        Utilities.showAlert(dialog.resources.getString(R.string.save_address_label), result.element as String?)
    }
}
