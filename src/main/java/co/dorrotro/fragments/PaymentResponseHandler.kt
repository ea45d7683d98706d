/*
 * Handles the reply to a payment request: any message containing "OK" opens the payment gateway
 * activity with the redirect URL and the order as extras, and any other message is shown as an
 * error.
 */
package co.dorrotro.fragments

import android.content.Intent
import co.dorrotro.activities.HubTelPaymentGatewayActivity
import co.dorrotro.pojos.services.PurchaseOrderObject
import co.dorrotro.utils.Utilities

class PaymentResponseHandler(val fragment: OrderDetailsFragment, val order: PurchaseOrderObject) :
    (String, String?) -> Unit {
    override fun invoke(responseMessage: String, redirectUrl: String?) {
        if (responseMessage.contains("OK")) { // success message
            // requireContext throws if the fragment is no longer attached when the reply arrives.
            val context = fragment.requireContext()
            val intent = Intent(context, HubTelPaymentGatewayActivity::class.java)
            intent.putExtra("co.dorrotro.extraUrl", redirectUrl)
            intent.putExtra("co.dorrotro.extraData", order)
            context.startActivity(intent)
        } else {
            Utilities.showError(responseMessage)
        }
    }
}
