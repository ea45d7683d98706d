/*
 * Serves as two listener types, depending on what arg and arg3 hold. onConfirm expects a
 * CheckoutFragment and a BooleanResultFunction, and it opens a follow-up confirmation dialog.
 * onResult expects a ServicesModel and an AddToCartCallback, and it hands the boolean result to
 * ServicesModel.
 */
package co.dorrotro.fragments

import dialogs.AlertDialogBuilder as ConfirmDialog
import co.dorrotro.R
import co.dorrotro.libs.alertdialog.BaseDialog
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.ui.model.ServicesModel
import dialogs.DialogResultAction

class CheckoutResultHandler(private val id: Int, private val arg: Any, private val arg3: Any) : BaseDialog.ServiceConfirmListener, ServicesModel.ResultCallback {
    override fun onConfirm(dialog: ServicesAlertDialog?) {
        val fragment = arg as CheckoutFragment
        val context = fragment.requireContext()

        val callback = arg3 as BooleanResultFunction
        val baseDialog = ConfirmDialog(context, false, DialogResultAction(callback, 1))
        // The message resource is split on the literal "[]". parts[1] exists only if that marker
        // occurs. For example, "Deliver to [] instead" gives "Deliver to " and " instead", so the
        // message becomes "Deliver to  Home.  instead".
        val parts = fragment.getString(R.string.order_reopen_cnf_msg2).split("[]").toTypedArray()

        baseDialog.setMessage(parts[0] + " " + fragment.binding.addressBarText.text + ". " + parts[1])
        baseDialog.setPositiveText(fragment.getString(R.string.new_address))
        baseDialog.setNegativeText(fragment.getString(R.string.remove_group))
        // The constructor's action carries 1 and the secondary action carries 0. The same callback
        // is therefore reached with a different id for each button.
        baseDialog.secondaryButtonAction = DialogResultAction(callback, 0)
        baseDialog.show()
    }

    // The FirebaseUI sign-in success cases are left out: they call FirebaseUI's internal WelcomeBackPasswordHandler / LinkingSocialProviderResponseHandler, which no served library has.

    override fun onResult(result: Any?) {
        val callback = arg3 as ProductFragment.AddToCartCallback
        // result is cast to Boolean?, so null passes through, while any non-Boolean value throws.
        ServicesModel.handleProductCallbackResult(arg as ServicesModel, callback, result as Boolean?)
    }
}
