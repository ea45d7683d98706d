/*
 * Once the credibility check answers, whatever its result, it fires an EventManager API request,
 * hides the progress dialog and posts the order data to the checkout fragment; `response.data!!`
 * throws if that data is null.
 */
package co.dorrotro.fragments

import co.dorrotro.pojos.CredibilityResponseBean
import co.dorrotro.pojos.PurchaseOrderResponseBean
import co.dorrotro.ui.model.EventManager
import co.dorrotro.utils.Utilities

class CredibilityCheckCallback(private val fragment: CheckoutFragment, val response: PurchaseOrderResponseBean) : (CredibilityResponseBean?) -> Unit {
    override fun invoke(credibilityResponse: CredibilityResponseBean?) {
        EventManager.getInstance().makeAnApiRequest(51966, null)
        Utilities.hideProgressDialog()
        fragment.postPurchaseOrderResult(response.data!!)
    }
}
