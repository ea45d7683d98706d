/*
 * On a successful Volley response, removes the first card whose uid matches the clicked item's
 * uid, ignoring case, from the activity's credit card list, then refreshes the payment method
 * views.
 */
package app.callbacks

import co.dorrotro.activities.MyPaymentMethodsActivity
import co.dorrotro.ui.lists.items.SearchResultItem
import com.android.volley.Response

class CreditCardRemovalListener(
    val activity: Any,
    val item: Any
) : Response.Listener<Any?> {
    override fun onResponse(response: Any?) {
        val cardUid = (item as SearchResultItem).uid
        activity as MyPaymentMethodsActivity
        val cards = activity.servicesModel.creditCards
        val row = cards.find { (it as? co.dorrotro.pojos.services.CreditCardBean)?.uid.equals(cardUid, true) }
        if (row != null) cards.remove(row)
        activity.refreshPaymentMethods()
    }
}
