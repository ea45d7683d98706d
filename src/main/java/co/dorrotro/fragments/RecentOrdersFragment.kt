/*
 * Shows the order history for the selected country and lets the user repeat a past order.
 * onViewCreated asks the view model to load orders, observes its LiveData with a StateObserver,
 * and gives the same LiveData to a RecentOrdersAdapter. Each row shows the store, amount, date,
 * status, ETA and a reorder button. A reorder tap looks up the order's store in servicesModel. If
 * the cart is in use, a confirmation is shown first; otherwise the order details are fetched
 * through loadOrderDetails. repeatOrder2 requires a valid address, clears the cart, resolves the
 * store and then passes the order to EventManager.
 */
package co.dorrotro.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.NavBarFragment
import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.StateObserver
import co.dorrotro.api.ResponseHandler
import co.dorrotro.base.fragment.FragmentTypes
import co.dorrotro.databinding.FragmentRecentOrdersBinding
import co.dorrotro.pojos.RecentOrdersDto
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.pojos.services.PurchaseOrderObject
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.IDiffItem
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.ui.model.ViewRouter
import co.dorrotro.utils.CountryManager
import co.dorrotro.utils.Utilities
import lists.ListViewHolder
import lists.LiveDataListAdapter
import app.home.ItemSelectionCallback
import network.ApiRequest
import androidx.core.content.ContextCompat as ColorResolver
class RecentOrdersFragment : NavBarFragment(FragmentTypes.RECENT_ORDERS, true) {
    private lateinit var binding: FragmentRecentOrdersBinding

    private val orders = mutableListOf<RecentOrdersDto>()

    /**
     * Created in onViewCreated; it stays null until then.
     */
    var ordersAdapter: RecentOrdersAdapter? = null
    /**
     * Holds the store found for the latest reorder tap, or null when the order's storeId is not in
     * servicesModel.servicesMapById.
     */
    var selectedService: ServiceObject? = null

    override fun getLabel(): String {
        return "recent orders"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recent_orders, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.setText("Order History for " + CountryManager.SelectedCountryHelper.getSelectedCountry()?.name)
        viewModel.loadOrders(50)
        // The observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed, even though the fragment can live on.
        viewModel.ordersLiveData.observe(viewLifecycleOwner, StateObserver(this, 2))
        // setup recyclerview
        ordersAdapter = RecentOrdersAdapter(this, viewModel.ordersLiveData)
        // This must be assigned before the RecyclerView gets the adapter at setAdapter.
        // createViewHolder reads this lateinit property and would throw if it were still unset.
        ordersAdapter!!.onRepeatOrderListener = object: ItemSelectionCallback<Any?>{
            override fun onItemSelected(item: Any?) {
                val selectedOrder = item as RecentOrdersDto
                selectedService = servicesModel.servicesMapById[selectedOrder.storeId]
                if (selectedService != null) {
                    // When the cart is in use, the fragment and the order go into a
                    // HomeOrderAction for the confirmation dialog; otherwise the details request
                    // starts at once.
                    if (servicesModel.isCartUsed) {
                        ViewRouter.instance.clearCurrentCartConfirmation(activity as MainActivity?, HomeOrderAction(1, this@RecentOrdersFragment, selectedOrder))
                    }
                    else{
                        loadOrderDetails(this@RecentOrdersFragment, selectedOrder.orderUid)
                    }
                }
                else{
                    // The store name is put into the M01 message, so the user sees which store
                    // could not be found.
                    Utilities.showMessage(getString(R.string.title_error), String.format(resources.getString(R.string.M01), selectedOrder.storeName))
                }
            }

        }
        binding.recyclerViewOrders.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.recyclerViewOrders.setAdapter(ordersAdapter)
    }


    /**
     * Rebuilds a cart from a fully loaded PurchaseOrderObject. The order of the checks matters:
     * the address is checked first, then the cart is cleared, then the store is resolved.
     */
    fun repeatOrder2(selectedOrder : PurchaseOrderObject){
        val model = servicesModel;
        val address = model.currentAddress;
        // A missing or invalid address opens the address popup and returns before the cart is
        // cleared, so the cart is left unchanged.
        if (address == null || !address.isValidAddress){
            viewRouter.showAddressPopup(context, R.string.S042, null, false, true, false, true);
            return;
        }
        // The cart is emptied before the store lookup, so it is also empty when the lookup fails
        // at the check below.
        model.clearCart(true);

        // find service
        var service : ServiceObject?;
        // In single-store mode the one configured store is used and no lookup is done.
        if (ServicesModel.instance().singleStore){
            service = model.singleStoreService;
        }
        else{
            // Fallbacks are tried in order: serviceSlug as a name, serviceSlug as an id, then
            // providerUid as a name. The first non-null result wins. For example, a slug that
            // matches no name but does match an id is resolved by the second lookup.
            service = model.findProviderByName(selectedOrder.serviceSlug);

            if (service == null){
                service = model.findProviderById(selectedOrder.serviceSlug);
            }

            if (service == null){
                service = model.findProviderByName(selectedOrder.providerUid)
            }
        }
        // The resolved service is only checked for null here; repeatOrder receives just the order.
        if (service == null) {
            Utilities.showMessage(getString(R.string.title_error), getString(R.string.M031));
            return;
        }


        EventManager.instance.repeatOrder(selectedOrder);
    }

    class RecentOrdersAdapter(owner: LifecycleOwner, data: LiveData<List<RecentOrdersDto>>) : LiveDataListAdapter<RecentOrdersDto>(owner, data) {
        override fun createViewHolder(parent: ViewGroup): ListViewHolder<RecentOrdersDto> {
            // Each holder gets the adapter's onRepeatOrderListener when it is created.
            return RecentOrderViewHolder(parent, onRepeatOrderListener)
        }

        lateinit var onRepeatOrderListener: ItemSelectionCallback<Any?>


        class RecentOrderViewHolder(parent: ViewGroup, onReorder: ItemSelectionCallback<Any?>) : ListViewHolder<RecentOrdersDto>(parent, R.layout.item_recent_order) {

            private val storeName: TextView = itemView.findViewById(R.id.storeName)
            private val amount: TextView = itemView.findViewById(R.id.amount)
            private val createdOn: TextView = itemView.findViewById(R.id.createdOn)
            private val statusIcon: ImageView = itemView.findViewById(R.id.statusIcon)
            private val reorderButton : Button = itemView.findViewById(R.id.reorderButton)

            private val etaText : TextView = itemView.findViewById(R.id.etaText)
            private val descriptionText : TextView = itemView.findViewById(R.id.descriptionText)
            private val etaContainer : View = itemView.findViewById(R.id.etaContainer)
            private val sequenceText : TextView = itemView.findViewById(R.id.sequenceText)

            init {
                reorderButton.setOnClickListener(OrderRatingClickListener(0, this, onReorder));
            }

            override fun bind(item: IDiffItem?) {
                val recentOrdersDto : RecentOrdersDto = item as RecentOrdersDto

                // Single-store mode labels rows by address name, since the merchant is the same
                // for every order.
                var nameToDisplay = if (servicesModel.singleStore) recentOrdersDto.addressName else recentOrdersDto.merchantName
                storeName.text = nameToDisplay

                // A null total formats as 0.0 and a null exchange rate as 1.0.
                amount.text = MenuItemObject.formatAmountAccordingToRequirements(getContext(),
                    recentOrdersDto.total?.toDouble() ?: 0.0, recentOrdersDto.currencyIso, recentOrdersDto.appliedExchangeRate?.toDouble() ?: 1.0)
                createdOn.text = recentOrdersDto.createdOnLabel


                // Active orders show the loading animation; all other orders show the done icon.
                if (recentOrdersDto.isActive()){
                    statusIcon.setImageDrawable(ColorResolver.getDrawable(getContext(), R.drawable.ic_anim_loading));
                }
                else{
                    statusIcon.setImageDrawable(ColorResolver.getDrawable(getContext(), R.drawable.ic_done));
                }


                val eta = recentOrdersDto.getEta()
                // The ETA is hidden when it is null or empty, or when the status is
                // PAYMENT_PENDING. The status match ignores case, so "payment_pending" also hides
                // it.
                if (eta == null || eta.length == 0 || recentOrdersDto.orderStatus.equals("PAYMENT_PENDING", true)){
                    etaContainer.visibility = View.GONE;
                }
                else{
                    etaText.text = recentOrdersDto.getEta();
                    etaContainer.visibility = View.VISIBLE;
                }

                // Each ", " starts a new line, so "Burger, Fries" shows as "Burger" and "Fries" on
                // separate lines.
                descriptionText.text = recentOrdersDto.description.replace(", ", "\n");

                // Reorder is offered only for finished orders that have no zero-price items.
                if (!recentOrdersDto.isActive() && !recentOrdersDto.hasZeroPriceItems()){
                    reorderButton.visibility = View.VISIBLE;
                }
                else{
                    reorderButton.visibility = View.GONE;
                }
                sequenceText.text = recentOrdersDto.sequence
            }

            // A tap on the row opens the order details by uid; the reorder button has its own
            // click handling.
            override fun onItemClick(item: IDiffItem?) {
                    val recentOrdersDto = item as RecentOrdersDto
                    ViewRouter.instance.openOrderDetails(getContext(), recentOrdersDto.orderUid)
            }
        }

    }


    companion object {
        /**
         * Shows progress and requests getOrderDetails/<orderId>. The response is parsed as a
         * PurchaseOrderObject and handed to a ResponseHandler built from the fragment and 1.
         */
        fun loadOrderDetails(owner: RecentOrdersFragment, orderId: String?) {
            Utilities.showProgress();
            val request = ApiRequest<PurchaseOrderObject>()
            request.setEndpoint("getOrderDetails/$orderId");
            request.responseHandler = ResponseHandler(owner, 1)
            request.responseClass = PurchaseOrderObject::class.java
            request.execute(1);
        }
    }
}
