/*
 * Callback contract for receiving an attached checkout fragment and a payment result given as an
 * activity plus a string.
 */
package app.callbacks

import android.app.Activity
import co.dorrotro.fragments.CheckoutFragment

public interface CheckoutCallback {

    public abstract fun onCheckoutAttached(
        checkoutFragment: CheckoutFragment?
    )

    public abstract fun onPaymentResult(activity: Activity?, baseHtml: String?)
}
