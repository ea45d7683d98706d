package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.dorrotro.api.Market
import co.dorrotro.pojos.RecentOrdersDto
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.ServicesModel

/** Shared by MainActivity's fragments: the user's recent orders. */
class FragmentViewModel : ViewModel() {

    /**
     * A single source for the three views below, so one post updates every observer.
     */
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
        // When recentOrders returns null, no request is made.
        Market.api.recentOrders(limit)?.enqueue { orders, error ->
            if (error == null && orders != null) {
                // postValue works from any thread. Only the last value posted before dispatch
                // reaches observers.
                ordersLiveData.postValue(orders)
            }
        }
    }

    /** Puts [deal] into the basket as one line standing for it (an activated deal object: the order sends it as the deal, with its
     *  products), priced as its trigger products and/or its picked discounted products at the deal's price; it replaces the deal's line. */
    fun addDealToCart(deal: co.dorrotro.dealdiscounts.model.DiscountModel, withTriggers: Boolean, withDiscounted: Boolean) {
        val model = ServicesModel.instance()
        val line = MenuItemObject()
        line.dealObject = co.dorrotro.dealdiscounts.model.DiscountModel(deal)
        line.id = deal.id; line.label = deal.label; line.service = model.cartService
        // Parts are added to the line's starting price. For example, triggers at 10 and picked
        // items at 4 add 14.
        if (withTriggers) line.price += deal.products.sumOf { it.itemPriceOnly }
        // A null discount value counts as 0.
        if (withDiscounted) line.price += deal.selectedDiscountedProducts.sumOf { it.getItemPrice(deal.isFreeProduct, deal.isPercentage, deal.discountValue ?: 0) }
        model.dealExistsInCart(deal, true)
        // Quantity 1, because the whole deal is a single basket line.
        model.addToCart(model.appContext, line, 1, co.dorrotro.pojos.CollectionData(deal.dealId(), deal.label, co.dorrotro.pojos.CollectionData.Type.DEAL), null)
    }
}
