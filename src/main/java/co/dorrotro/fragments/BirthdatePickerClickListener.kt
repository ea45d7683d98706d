/*
 * Handles a click on the account screen's birthdate field. When showDialog is set, it shows only a
 * warning prompt with a single positive button. Otherwise it hides the keyboard and opens a date
 * picker bound to the birthdate field.
 */
package co.dorrotro.fragments

import android.view.View
import android.widget.TextView
import co.dorrotro.R
import co.dorrotro.libs.alertdialog.PromptDialog
import co.dorrotro.utils.BirthdatePickerFragment
import co.dorrotro.utils.Utilities
import listeners.UrlUtils

class BirthdatePickerClickListener (
    val showDialog: Boolean,
    val fragment: AccountInfoFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (this.showDialog) {
            val alertDialog = PromptDialog(this.fragment.getActivity())
            val activity = this.fragment.getActivity()
            alertDialog.setTitle(activity?.getString(R.string.warning))
            val activity2 = this.fragment.getActivity()
            alertDialog.messageView.text = activity2?.getString(R.string.dob_warning_message)
            alertDialog.hideNegativeButton()
            alertDialog.setPositiveListener(UrlUtils(2))
            alertDialog.show()
            // Returning here keeps the date picker from opening after the warning.
            return
        }

        // requireActivity throws if the fragment is detached, while the warning branch's nullable
        // lookups just leave the title and message null.
        val activity = this.fragment.requireActivity()
        Utilities.hideKeyboard(activity)
        val binding = this.fragment.binding

        val birthdayField: TextView = binding.birthdateField
        // The picker is given the field view itself, so no picked value is handled in this
        // listener.
        BirthdatePickerFragment(birthdayField)
            .show(fragment.requireActivity().supportFragmentManager, "datePicker")
    }

}
