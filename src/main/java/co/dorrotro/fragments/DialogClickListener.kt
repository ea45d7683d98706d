/*
 * Handles two dialog buttons chosen by clickType: 0 asks a BasketFragment user to confirm clearing
 * the basket, and any other value opens a birthdate picker for a UserDetailsSheet.
 */
package co.dorrotro.fragments

import android.view.View
import androidx.fragment.app.Fragment
import app.callbacks.ClearBasketCallback
import co.dorrotro.R
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.utils.BirthdatePickerFragment
import co.dorrotro.utils.Utilities

// Dialogs Click Listener
class DialogClickListener(private val fragment: Fragment, private val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            0 ->                 with(fragment as BasketFragment) {
                // Nothing is shown while the basket is locked; any open alert is dismissed first,
                // and the new one is kept in alertDialog so a later call can dismiss it.
                if (!isBasketLocked) {
                    alertDialog?.dismiss()
                    val dialog = ServicesAlertDialog(activity, 2)
                    dialog.setTitle(getString(R.string.clear_basket_title))
                    dialog.setMessage(getString(R.string.clear_basket_message_verification))
                    dialog.actionButton.text = getString(2132019335)
                    dialog.setCloseVisible(true)
                    dialog.closeButton.text = getString(R.string.esc_get_explicit_consent)
                    dialog.setConfirmAction(ClearBasketCallback(this))
                    alertDialog = dialog
                    dialog.show()
                }
            }
            else ->                 with(fragment as UserDetailsSheet) {
                // The keyboard is hidden before the picker appears, and the picker is given
                // binding.birthdateField as its field.
                Utilities.hideKeyboard(requireActivity())
                val datePicker = BirthdatePickerFragment(binding.birthdateField)
                datePicker.show(
                    requireActivity().supportFragmentManager,
                    "datePicker"
                )
            }
        }
    }
}
