/*
 * Handles the confirm click of AmountInputDialog: only a text that parses to a Double above zero
 * dismisses the dialog and passes the value to the callback.
 */
package co.dorrotro.libs.alertdialog

import android.view.View
import co.dorrotro.fragments.TipSelectionCallback
import app.home.DebouncedClickListener

class AmountConfirmClickListener(private val dialog: AmountInputDialog, private val onAmountEntered: TipSelectionCallback): DebouncedClickListener() {
    override fun onSafeClick(v: View) {
        val currentAmount = dialog.amountInput.text
        if (!currentAmount.isNullOrEmpty()) {
            val value = dialog.amountInput.text.toString().toDoubleOrNull()
            // For example "12.5" is sent as 12.5, while "0" or "." leave the dialog open and send
            // nothing.
            if (value != null && value > 0.0) {
                dialog.dismiss()
                onAmountEntered(value)
            }
        }
    }
}
