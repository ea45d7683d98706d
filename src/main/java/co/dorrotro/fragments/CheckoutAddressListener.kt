/*
 * Takes a Volley AddressResponse and runs an AddressUpdateAction, built from it with the checkout
 * fragment, dialog and delivery check action, through the fragment's background worker.
 */
package co.dorrotro.fragments

import co.dorrotro.pojos.AddressResponse
import com.android.volley.Response
import app.home.MessageDialog

class CheckoutAddressListener(
    val fragment: CheckoutFragment,
    val listener: MessageDialog,
    val callback: DeliveryCheckAction
) : Response.Listener<AddressResponse> {
    override fun onResponse(response: AddressResponse) {
        fragment.worker.executeInBackground(
            AddressUpdateAction(
                response, fragment, listener, callback
            )
        )
    }
}
