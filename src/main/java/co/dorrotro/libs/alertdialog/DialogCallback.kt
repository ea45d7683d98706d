/*
 * Single-argument callback whose mode picks both the value type and the target type. Mode 0 takes
 * a date string for a ShowDateOfBirthClickListener's dialog, and other modes take a Country for a
 * Consumer. Wrong types throw ClassCastException.
 */
package co.dorrotro.libs.alertdialog

import co.dorrotro.R

import co.dorrotro.pojos.Country
import co.dorrotro.utils.CountryManager

class DialogCallback(
    val target: Any,
    val mode: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (mode) {

            0 -> {
                val date = value as String
                val listener = target as ShowDateOfBirthClickListener
                val dialog = listener.dialog

                // A non-empty date enables the confirm button with the filled style and shows the
                // date; an empty one disables it and leaves the date field unchanged.
                if (date.isNotEmpty()) {
                    dialog.confirmButton.background =
                        androidx.core.content.ContextCompat.getDrawable(dialog.context, R.drawable.bt_submit_added_float)
                    dialog.confirmButton.isEnabled = true
                    dialog.dateField.text = date
                } else {
                    dialog.confirmButton.background =
                        androidx.core.content.ContextCompat.getDrawable(dialog.context, R.drawable.bt_submit_unfilled_float)
                    dialog.confirmButton.isEnabled = false
                }
                null
            }
            else -> {

                val country: Country = value as Country
                // The country is saved before the consumer is notified.
                CountryManager.SelectedCountryHelper.saveSelectedCountry(country)
                (target as androidx.core.util.Consumer<Country>).accept(country)
                Unit
            }
        }
    }
}
