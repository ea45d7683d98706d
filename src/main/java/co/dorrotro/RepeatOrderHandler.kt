package co.dorrotro

import co.dorrotro.pojos.services.PurchaseOrderObject
import co.dorrotro.ui.model.EventManager
import com.android.volley.Response

/** Answer of "getOrderDetails/<id>" in [MainActivity.loadOrderDetails]: the loaded order is repeated. */
class RepeatOrderHandler : Response.Listener<PurchaseOrderObject> {
    override fun onResponse(response: PurchaseOrderObject?) {
        // A null response repeats nothing and reports no error.
        if (response != null) {
            EventManager.getInstance().repeatOrder(response)
        }
    }
}
