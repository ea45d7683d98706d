/*
 * Checkout callback that handles a gateway id of null, or one equal to DEFAULT or AREEBA in any
 * case. For these it asks the API for an Areeba payment session, and PaymentSessionCallback with
 * id 0 receives the result.
 */
package co.dorrotro

import android.app.Activity
import app.callbacks.CheckoutCallback
import co.dorrotro.api.Api
import co.dorrotro.fragments.CheckoutFragment
import java.util.Locale

class AreebaPaymentStrategy : CheckoutCallback {
    override fun onCheckoutAttached(fragment: CheckoutFragment?) {
        // not handling this function
    }

    override fun onPaymentResult(activity: Activity?, id: String?) {
        val nameOfGateway = id?.uppercase(Locale.ROOT)
        if (nameOfGateway == "DEFAULT" || nameOfGateway == "AREEBA" || id == null) {
            // The activity must be non-null here, or the !! throws.
            Api.instance.getPaymentSessionForAreebaViaNewApi(PaymentSessionCallback(activity!!, 0))
        }

    }
}
