package tasks

import co.dorrotro.fragments.CheckoutFragment
import co.dorrotro.fragments.RecentOrdersFragment
import co.dorrotro.pojos.services.PurchaseOrderObject

/** Run on the main thread by several screens; [type] is the place that creates it. */
class HomeMessageTask(private val type: Int, private val target: Any, private val payload: Any?) : Runnable {
    override fun run() {
        // Any type other than 1 is treated as RecentOrdersFragment, and a mismatched target fails
        // the cast.
        when (type) {
            1 -> { // CheckoutFragment: the chosen reservation date still has room, it becomes the order's time
                val fragment = target as CheckoutFragment
                // The payload must be the date text itself.
                fragment.binding.deliveryTimeTextCheckout.text = payload as String
            }
            else -> (target as RecentOrdersFragment).repeatOrder2(payload as PurchaseOrderObject) // single store: order again
        }
    }
}
