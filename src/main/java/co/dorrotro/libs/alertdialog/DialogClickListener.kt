/*
 * Debounced click handler whose mode picks the dialog. Mode 0 applies a CategorySearchDialog
 * selection through a RatingListBinder. Other modes apply a PriceRangeDialog range through a
 * PriceDisplayHelper. Each path updates its callback before dismissing.
 */
package co.dorrotro.libs.alertdialog

import android.view.View
import app.home.DebouncedClickListener

class DialogClickListener(
    val dialog: BaseDialog<*>,
    val callback: Any?,
    val mode: Int
) : DebouncedClickListener() {

    override fun onSafeClick(view: View) {
        when (mode) {

            0 -> {
                val categoryDialog = dialog as CategorySearchDialog
                val names = categoryDialog.selectedNames
                // An empty selectedNames is filled in place from the categories flagged
                // isSelected.
                if (names.isEmpty()) {
                    // Falls back to the categories marked as selected in the list
                    names.addAll(
                        categoryDialog.categories.orEmpty().filter { it.isSelected }
                            .mapNotNull { it.category }
                    )
                }
                val selected = categoryDialog.selectedCategories
                (callback as RatingListBinder).updateSelectedList(names, selected)
                categoryDialog.dismiss()
            }
            else -> {
                val priceDialog = dialog as PriceRangeDialog
                // For example "$120.00" becomes "120" and parses to 120; text that is still not an
                // integer, such as "12.50", falls back to 0.
                val min = priceDialog.minInput?.text.toString().removePrefix("$").replace(".00", "").trim()
                    .toString().toIntOrNull() ?: 0 // an emptied field: as validateRange reads it
                // Unparsable max text falls back to 150.
                val max = priceDialog.maxInput?.text.toString().removePrefix("$").replace(".00", "").trim()
                    .toString().toIntOrNull() ?: 150
                // This line only ever sets valid to true; when max does not exceed min, the flag's
                // existing value decides.
                if (max > min) priceDialog.valid = true
                // When not valid, the dialog stays open and the callback is not called.
                if (priceDialog.valid) {
                    val minFormatted = priceDialog.formatPrice("$min")
                    val maxFormatted = priceDialog.formatPrice("$max")
                    val displayText = "$minFormatted - $maxFormatted"
                    (callback as PriceDisplayHelper).updatePrice(displayText)
                    priceDialog.dismiss()
                }
            }
        }
    }
}
