/*
 * Dispatches a Volley response by kind. Kind 0 forwards to Api.handlePmiRegisterResponse. Any
 * other kind finishes an order cancellation: it closes the dialog, logs the cancel, refetches the
 * order and refreshes active orders.
 */
package co.dorrotro.api

import co.dorrotro.analytics.Segment
import co.dorrotro.fragments.OrderDetailsFragment
import co.dorrotro.libs.alertdialog.CancelReasonDialog
import co.dorrotro.pojos.services.PurchaseOrderObject
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.ui.model.EventManager

import com.android.volley.Response

public class ResponseListener(val kind: Int, val target: Any, val extra: Any) :
   Response.Listener<Any> {
   public override fun onResponse(result: Any?) {
      when (kind) {
         0 -> Api.handlePmiRegisterResponse(target as Api, extra as (Any?) -> Unit, result)
         else -> {
            (target as CancelReasonDialog).dismiss()
            val fragment: OrderDetailsFragment = extra as OrderDetailsFragment
            // When the fragment is unavailable, no analytics call, refetch or refresh happens.
            if (!fragment.isUnavailable()) {
               val service: ServiceObject = fragment.service.value as ServiceObject
               Segment.orderCanceled(fragment.getOrderUid(), service)
               val rsp = result as PurchaseOrderObject
               if (rsp.promoCodeUid != null) {
                  val formatter = OrderDetailsFragment.DAY_OF_WEEK_FORMAT
               }

               // Refetches by the uid in the response, not the fragment's order uid.
               fragment.fetchOrder(rsp.uid)
               EventManager.Companion.getInstance().refreshActiveOrders()
            }
         }
      }
   }
}
