package co.dorrotro.fragments

import co.dorrotro.pojos.services.PurchaseOrderObject
import co.dorrotro.ui.model.EventManager
import com.android.volley.Response

/**
 * target must be an OrderDetailsFragment; any other object makes the cast in onResponse throw.
 */
class OrderRequestHandler(
    val target: Any
) : Response.Listener<PurchaseOrderObject> {

    // Stores the loaded order details, then binds them the first time or refreshes the shown views.
    override fun onResponse(response: PurchaseOrderObject) {
        EventManager.instance.makeAnApiRequest(51966, null as String?);
        // The order is stored on the fragment before binding, because both bind paths read it from
        // there.
        val instance = target as OrderDetailsFragment
        val order: PurchaseOrderObject = response as PurchaseOrderObject
        instance.order = order
        if (!instance.detailsLoaded) {
            instance.bindOrderDetails()
        } else {
            instance.refreshOrderViews()
        }
    }

    // Cases for FirebaseUI's sign-in kickstarter, the In-App Messaging display registrar and its campaign stream
    // are left out: they call FirebaseUI / In-App Messaging internals and minified names no served library has.
}
