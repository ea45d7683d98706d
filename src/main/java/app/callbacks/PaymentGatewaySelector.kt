/*
 * Looks up the gateway name chosen in the credit card dialog in paymentGatewayNames and launches
 * that gateway.
 */
package app.callbacks

import co.dorrotro.activities.MyPaymentMethodsActivity
import co.dorrotro.ui.model.PaymentService

class PaymentGatewaySelector(val activity: MyPaymentMethodsActivity) : (String) -> Unit {
    override fun invoke(gatewayName: String) {
        PaymentService.launchPaymentGateway(activity, activity.servicesModel.paymentGatewayNames[gatewayName])
    }
}
