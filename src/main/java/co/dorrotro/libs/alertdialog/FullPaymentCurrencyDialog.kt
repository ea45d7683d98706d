package co.dorrotro.libs.alertdialog

import android.content.Context
import co.dorrotro.pojos.PaymentOption

/**
 * Asks in which currency a fully online payment is made, among the online payment [options]
 * (one per currency): keeps the chosen option's currency as [onlineCode] and its uid as
 * [onlineReference], then tells [onSelected].
 */
class FullPaymentCurrencyDialog(
    context: Context,
    options: List<PaymentOption>,
    title: String?,
    onSelected: (PaymentOption) -> Unit
) {
    /**
     * Both stay null until an option is chosen; closing the dialog without a choice leaves them as
     * they were.
     */
    var onlineCode: String? = null
    var onlineReference: String? = null

    val optionsDialog = PaymentOptionDialog2(context, options, title) { option ->
        onlineCode = option.currencyCode
        onlineReference = option.uid
        // The fields are set before onSelected runs, so the callback can already read them.
        onSelected(option)
    }

    fun show() {
        optionsDialog.show()
    }
}
