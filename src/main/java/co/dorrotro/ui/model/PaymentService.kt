/*
 * Lets the user pick a payment gateway and hands the payment to one shared gateway object held in
 * the companion. The picker offers the map's keys and returns the chosen key, or DEFAULT when the
 * map is empty. The gateway object is created lazily on the first call. Launching a payment needs
 * that object to exist and the services model to have details.
 */
package co.dorrotro.ui.model

import android.app.Activity

import app.callbacks.CheckoutCallback
import co.dorrotro.AreebaPaymentStrategy
import co.dorrotro.R
import co.dorrotro.libs.alertdialog.ListDialog
import co.dorrotro.pojos.PaymentGatewayObject

class PaymentService {
    companion object {
        var gatewaySdk: CheckoutCallback? = null

        fun creditCardDialog(activity: Activity, map: Map<String, String>, callback: (String) -> Unit) {
            init(activity)
            // Two or more keys and a single key show the same list dialog. The user's pick is
            // passed back as its display text, which is the map key.
            if (!map.isNullOrEmpty() && map.size > 1) {
                val gateways = map.entries.map {
                    PaymentGatewayObject().also { obj -> obj.paymentGatewayDisplayText = it.key }
                }
                val dialog = ListDialog<PaymentGatewayObject>(activity)
                dialog.title = activity.getString(R.string.select_payment_method)
                dialog.setItems(ArrayList(gateways))
                dialog.setItemCallback { selected ->
                    callback((selected as PaymentGatewayObject).paymentGatewayDisplayText)
                }
                dialog.show2()
            } else if (!map.isNullOrEmpty() && map.size == 1) {
                val gateways = map.entries.map {
                    PaymentGatewayObject().also { obj -> obj.paymentGatewayDisplayText = it.key }
                }
                val dialog = ListDialog<PaymentGatewayObject>(activity)
                dialog.title = activity.getString(R.string.select_payment_method)
                dialog.setItems(ArrayList(gateways))
                dialog.setItemCallback {
                    callback((it as PaymentGatewayObject).paymentGatewayDisplayText)
                }
                dialog.show2()
            } else if (map.isNullOrEmpty()) {
                callback("DEFAULT")
            }
        }

        /**
         * Creates the gateway once. If construction throws, it stays null and the next call tries
         * again.
         */
        fun init(activity: Activity?): Any =
            if (gatewaySdk == null) {
                gatewaySdk = try {
                    AreebaPaymentStrategy()
                } catch (ex: Exception) {
                    null
                }
            } else {
                "NO_PAYMENT_GATEWAYS"
            }

        fun launchPaymentGateway(activity: Activity, gatewayName: String?) {
            // Without details, the login flow starts instead of the payment.
            if (!ServicesModel.instance().hasDetails()) {
                EventManager.getInstance().login(false)
                return
            }
            // This throws if init never set the gateway.
            gatewaySdk!!.onPaymentResult(activity, gatewayName)
        }
    }
}
