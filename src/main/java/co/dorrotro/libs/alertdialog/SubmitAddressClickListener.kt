/*
 * Debounced click handler that passes the order dialog's chosen option and its title, subtitle and
 * price texts to the search filter callback, then dismisses the dialog.
 */
package co.dorrotro.libs.alertdialog

import android.view.View
import app.callbacks.SearchFilterCallback
import app.home.DebouncedClickListener

class SubmitAddressClickListener(
    private val callback: SearchFilterCallback,
    private val dialog: OrderDialog
) : DebouncedClickListener() {

    override fun onSafeClick(v: View) {
        val label = dialog.selectedText
        // A missing label or missing text becomes an empty string, while the option label is
        // passed exactly as stored.
        val title = dialog.titleText?.text?.toString() ?: ""
        val subtitle = dialog.subtitleText?.text?.toString() ?: ""
        val priceRange = dialog.priceText?.text?.toString() ?: ""
        callback.applySearchFilters(label, title, subtitle, priceRange)
        dialog.dismiss()
    }
}
