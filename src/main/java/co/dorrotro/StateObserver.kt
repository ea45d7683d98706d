/*
 * Runs one of three state reactions chosen by the id. Id 0 refreshes MainActivity's cart badge
 * after a country change. Id 1 refreshes the basket and requests a cart update when the value is
 * true. Any other id redraws the recent orders list, but only once services have loaded.
 */
package co.dorrotro

import co.dorrotro.fragments.BasketFragment
import co.dorrotro.fragments.RecentOrdersFragment
import co.dorrotro.ui.model.EventManager
import co.dorrotro.utils.CountryManager

class StateObserver(private val parent: Any, private val id: Int) : (Any?) -> Unit {
    override fun invoke(newValue: Any?) {
        when (id) {
            0 -> {
                // Null data, or data whose country did not change, leaves the badge as it is.
                val data = newValue as CountryManager.SelectedCountryHelper.CountryChangeEventData?
                if (data != null && data.countryChanged) {
                    (parent as MainActivity).binding.navigationBar.updateCartBadge()
                }
            }

            // The value must be a non-null Boolean, or the cast throws.
            1 -> if (newValue as Boolean) {
                (parent as BasketFragment).refreshBasket()
                EventManager.instance.updateCart()
            }

            else -> if (newValue != null) {
                val recentOrdersFragment = parent as RecentOrdersFragment
                // Until services are loaded, a non-null value triggers no redraw.
                if (recentOrdersFragment.servicesModel.servicesLoaded()) {
                    recentOrdersFragment.ordersAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
