/*
 * Debounced click handler for a BrandSearchDialog's apply button: it passes the chosen brand names
 * and selectedBrands to the renderer, then dismisses the dialog.
 */
package co.dorrotro.libs.alertdialog

import android.view.View
import app.home.DebouncedClickListener

class BrandApplyListener(
    val dialog: BrandSearchDialog,
    val callback: SelectedItemsRenderer
) : DebouncedClickListener() {

    override fun onSafeClick(v: View) {
        val names = dialog.selectedNames
        // The fallback writes into the dialog's own selectedNames list, so it stays filled on
        // later clicks.
        if (names.isEmpty()) {
            // Falls back to the brands marked as selected in the list
            names.addAll(
                dialog.brands.orEmpty()
                    .filter { it.isSelected }
                    .mapNotNull { it.brand }
            )
        }
        val selected = dialog.selectedBrands
        callback.render(names, selected)
        dialog.dismiss()
    }
}
