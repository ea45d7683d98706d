package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.dorrotro.api.Market
import co.dorrotro.pojos.RecentOrdersDto

/** Shared by MainActivity's fragments: the user's recent orders. */
class FragmentViewModel : ViewModel() {

    val ordersLiveData = MutableLiveData<List<RecentOrdersDto>>()

    /** The profile screen's short list: the same orders. */
    val recentOrdersLiveData: MutableLiveData<List<RecentOrdersDto>>
        get() = ordersLiveData

    /** The home screen's active-order banner: the same orders, filtered by the observer. */
    val activeOrders: MutableLiveData<List<RecentOrdersDto>>
        get() = ordersLiveData

    fun loadOrders(limit: Int) {
        Market.api.recentOrders(limit)?.enqueue { orders, error ->
            if (error == null && orders != null) {
                ordersLiveData.postValue(orders)
            }
        }
    }
}
