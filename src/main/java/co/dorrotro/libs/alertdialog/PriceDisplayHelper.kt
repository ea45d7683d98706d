/*
 * Writes a new price into the order dialog's price label and keeps the current text when the new
 * price is empty. The progress view is shown first, even when the dialog has no price label.
 */
package co.dorrotro.libs.alertdialog

import android.view.View

class PriceDisplayHelper(private val dialog: OrderDialog) {

    fun updatePrice(price: String) {
        dialog.progressView?.visibility = View.VISIBLE
        val priceLabel = dialog.priceText ?: return
        val updatedText = price.takeIf { it.isNotEmpty() } ?: priceLabel.text.toString()
        priceLabel.text = updatedText
    }
}
