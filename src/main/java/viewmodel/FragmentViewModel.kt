package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.dorrotro.api.Market
import co.dorrotro.pojos.RecentOrdersDto
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.ServicesModel

/** Shared by MainActivity's fragments: the user's recent orders. */
class FragmentViewModel : ViewModel() {

    val ordersLiveData = MutableLiveData<List<RecentOrdersDto>>()

    /** The profile screen's short list: the same orders. */
    val recentOrdersLiveData: MutableLiveData<List<RecentOrdersDto>>
        get() = ordersLiveData

    /** MainActivity's watch of the orders (the "my orders" badge): the same orders. */
    val viewModelData: MutableLiveData<List<RecentOrdersDto>>
        get() = ordersLiveData

    /** The home screen's active-order banner: the same orders, filtered by the observer. */
    val activeOrders: MutableLiveData<List<RecentOrdersDto>>
        get() = ordersLiveData

    /** A product of the menu by its id, or null. */
    fun findMenuItemById(id: String?): MenuItemObject? = ServicesModel.instance().findMenuItemById(id)

    /** After an order is placed ([co.dorrotro.fragments.CheckoutDelayRunnable]): the recent orders again, [limit] of them. */
    fun configure(limit: Int) = loadOrders(limit)

    fun loadOrders(limit: Int) {
        Market.api.recentOrders(limit)?.enqueue { orders, error ->
            if (error == null && orders != null) {
                ordersLiveData.postValue(orders)
            }
        }
    }

    /** Puts [deal] into the basket at the quantities set on its products: the trigger products and/or the chosen discounted ones. */
    fun addDealToCart(deal: co.dorrotro.dealdiscounts.model.DiscountModel, withTriggers: Boolean, withDiscounted: Boolean) {
        val model = ServicesModel.instance()
        val collectionData = co.dorrotro.pojos.CollectionData(deal.dealId(), deal.label, co.dorrotro.pojos.CollectionData.Type.DEAL)
        if (withTriggers) deal.products.forEach { model.addToCart(null, it, true, collectionData, null, null) }
        if (withDiscounted) deal.discountedProducts.filter { it.itemsOrdered > 0 }.forEach { model.addToCart(null, it, true, collectionData, null, null) }
    }
}
