/*
 * Filters the recent orders down to those that are active and pending by the store, stores them on
 * HomeFragment, and shows the active-order layout with the first match's ETA or hides it.
 */
package co.dorrotro.fragments

import android.view.View
import co.dorrotro.pojos.RecentOrdersDto

class ActiveOrdersCallback(val fragment: HomeFragment) : Function1<List<RecentOrdersDto>?, Unit> {

    override fun invoke(recentOrders: List<RecentOrdersDto>?) {
        val filteredOrders = recentOrders?.let {
            ArrayList(it.filter { order -> order.isActive() && order.isPendingByStore() })
        }
        // A null input leaves sections null, and no match leaves an empty list.
        fragment.sections = filteredOrders

        if (filteredOrders != null && filteredOrders.isNotEmpty()) {
            fragment.binding.activeOrderLayout.visibility = View.VISIBLE
            fragment.binding.activeOrderEta.text = filteredOrders[0].getEtaMin().toString()
        } else {
            fragment.binding.activeOrderLayout.visibility = View.GONE
        }
    }
}
