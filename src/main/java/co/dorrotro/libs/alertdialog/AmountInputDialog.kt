/*
 * Shows an amount entry dialog for a Currency and hands a positive amount to a
 * TipSelectionCallback through AmountConfirmClickListener. The init block finds its views in
 * contentView, makes the payment view dismiss the dialog, labels the confirm button and sets the
 * input type and filter from currency.hideDecimals.
 */
package co.dorrotro.libs.alertdialog

import co.dorrotro.R

import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import co.dorrotro.MainActivity
import co.dorrotro.fragments.TipSelectionCallback
import co.dorrotro.dualCurrency.Currency
import co.dorrotro.utils.CountryManager
import app.home.DecimalInputFilter

class AmountInputDialog(
    activity: MainActivity,
    currency: Currency,
    onAmountEntered: TipSelectionCallback
) : BaseDialog<AmountInputDialog>(activity) {

    /**
     * Public so AmountConfirmClickListener can read the entered text.
     */
    val amountInput: EditText
    init {
        val closeBtn = contentView.findViewById<View>(R.id.clear_button)
        amountInput = contentView.findViewById<View>(R.id.amount_input) as EditText
        val btnConfirm = contentView.findViewById<View>(R.id.confirm_button) as TextView
        val paymentPopup = contentView.findViewById<View>(R.id.payment_button)


        paymentPopup.setOnClickListener(DismissClickListener3(this))


        val dummy = CountryManager.SelectedCountryHelper.getSelectedCountry()
        val isGhana = CountryManager.SelectedCountryHelper.isGhana()

        // In Ghana the button shows the paymentProcessor string; elsewhere it shows the currency
        // ISO code.
        if (isGhana) {
            btnConfirm.text = activity.getString(R.string.paymentProcessor)
        } else {
            btnConfirm.text = currency.iso
        }

        // Only an explicit true hides decimals; false or null allows a decimal point, and the
        // filter below follows the same test.
        amountInput.inputType = if (currency.hideDecimals == true) {
            InputType.TYPE_CLASS_NUMBER
        } else {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        if (currency.hideDecimals == true) {
            amountInput.filters = arrayOf(DecimalInputFilter(0))
        } else {
            amountInput.filters = arrayOf(DecimalInputFilter(1))
        }
        // The view with id clear_button is the one that submits the amount.
        closeBtn.setOnClickListener(AmountConfirmClickListener(this, onAmountEntered))
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_tip
    }
}
