/*
 * Shows the billing name and VAT fields, pre-filled from the shared services model. The action
 * button is wired to a click listener that carries the confirm callback.
 */
package co.dorrotro.libs.alertdialog

import android.content.Context
import android.widget.EditText
import co.dorrotro.R
import co.dorrotro.fragments.MultiActionClickListener

class BillingDetailsDialog(context: Context, onConfirm: () -> Unit) :
    ServicesAlertDialog(context, 1) {

    val nameInput: EditText = contentView.findViewById(R.id.billing_info_name_input)
    val vatInput: EditText = contentView.findViewById(R.id.billing_info_vat_input)

    init {
        // The fields are filled once, at construction, so later changes to the model do not reach
        // a dialog that is already open.
        nameInput.setText(servicesModel.billingName)
        vatInput.setText(servicesModel.billingVat)
        actionButton.setOnClickListener(
            MultiActionClickListener(1, this, onConfirm)
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.alert_dialog_billing_details
    }
}
