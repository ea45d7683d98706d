/*
 * Handles a pick from the currency list popup: it closes the popup, shows the choice on the
 * choose-currency button, and sets or clears CheckoutFragment.customNote from it.
 */
package co.dorrotro.fragments

import androidx.core.content.res.ResourcesCompat
import androidx.appcompat.widget.ListPopupWindow as SelectionPopup
import strings.StringUtils as StringMatcher
class CurrencySelectionCallback(
    val dialog: SelectionPopup,
    val fragment: CheckoutFragment
) : Function1<String, Unit> {

    override fun invoke(selectedCurrency: String) {
        dialog.dismiss()

        val binding = fragment.binding
        binding.usdChangeContainer!!.buttonChooseCurrency.text = selectedCurrency

        // Picking "--" clears customNote and gives the button one fixed text color; any other
        // value uses another color and builds the note.
        if (StringMatcher.matches(selectedCurrency, "--", true)) {
            fragment.customNote = null
            val button = fragment.binding.usdChangeContainer!!.buttonChooseCurrency
            button.setTextColor(
                ResourcesCompat.getColor(
                    fragment.resources,
                    2131099770,
                    null
                )
            )
        } else {
            val button = fragment.binding.usdChangeContainer!!.buttonChooseCurrency
            button.setTextColor(
                ResourcesCompat.getColor(
                    fragment.resources,
                    2131099695,
                    null
                )
            )

            val currencyInfo = fragment.servicesModel.currencyDenomination
            // The note is the title, a space, then the symbol and the selection with nothing
            // between them; for example, title "Change", symbol "$" and "50" give "Change $50".
            val builder = StringBuilder()
            builder.append(currencyInfo.title)
            builder.append(" ")
            builder.append(currencyInfo.symbol)
            builder.append(selectedCurrency)
            fragment.customNote = builder.toString()
        }
    }
}
