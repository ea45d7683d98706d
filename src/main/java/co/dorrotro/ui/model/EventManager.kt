/*
 * Posts typed events on the shared AppEventBus so that screens and components can signal cart,
 * deal, navigation, address and data changes without holding references to each other. Each public
 * method builds a new event object from its arguments, usually one of the nested classes below,
 * and posts it; subscribers elsewhere decide what happens. The class keeps no state of its own
 * beyond the single shared instance in its companion. The tab navigation methods are the
 * exception: they drive ViewRouter directly on the current MainActivity and only then post a nav
 * bar colour event.
 */
package co.dorrotro.ui.model

import bus.AppEventBus
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.AddressObject
import co.dorrotro.pojos.BannerDto
import co.dorrotro.pojos.MissingItem
import co.dorrotro.pojos.PaymentOption
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.pojos.services.PurchaseOrderObject

class EventManager {
    fun viewOrderDetails(order: PurchaseOrderObject) = AppEventBus.bus().post(ViewOrderDetails(order))

    fun uniqueItemAddedToCart(item: MenuItemObject) =
        AppEventBus.bus().post(UniqueItemAddedToCart(item))

    fun viewCartEvent() = AppEventBus.bus().post(ViewCartEvent())

    fun updateCart() = AppEventBus.bus().post(UpdateCartEvent())

    fun removeDealFromCart(deal: DiscountModel, showDialog: Boolean = true) =
        AppEventBus.bus().post(RemoveDealFromCart(deal, showDialog))

    fun removeDealFromCartAndUpdateIt(deal: MenuItemObject, showDialog: Boolean = true) =
        AppEventBus.bus().post(RemoveDealFromCartAndUpdateIt(deal, showDialog))

    fun updateNavBar(show: Boolean = true) = AppEventBus.bus().post(NavBarEvent(show))

    fun updateNavBarColor(index: Int) = AppEventBus.bus().post(NavBarColorEvent(index))

    fun showDealYProductsPopup(deal: DiscountModel) =
        AppEventBus.bus().post(ShowDealYProductsPopup(deal))

    /**
     * The default payload here is 0, not the event's own default of null, so updateUIElement("x")
     * posts an event whose updatedData is 0.
     */
    fun updateUIElement(id: String, payload: Any? = 0) =
        AppEventBus.bus().post(UpdateUIElementEvent(id, payload))

    fun repeatOrder(purchaseOrder: PurchaseOrderObject) =
        AppEventBus.bus().post(RepeatOrderEvent(purchaseOrder))

    fun updateAddress(addressObject: AddressObject, reloadMarket: Boolean = false) =
        AppEventBus.bus().post(UpdateAddressEvent(addressObject, reloadMarket))

    fun updateCuisines() = AppEventBus.bus().post(CuisineEvent())

    /**
     * Posts two events in a fixed order: subscribers see the item update before the cart update,
     * so cart handlers can rely on the item already being refreshed.
     */
    fun updateGridItem(id: String) {
        AppEventBus.bus().post(UpdateItemEvent(id))
        updateCart()
    }

    fun makeAnApiRequest(type: Int, payload: Any?) =
        AppEventBus.bus().post(ApiRequest(type, payload))

    fun updateChat() = AppEventBus.bus().post(UpdateChatEvent())

    fun orderDocumentUpdated() = AppEventBus.bus().post(DocumentUpdated())

    fun selectedPaymentMethodOnCheckout(paymentOption: PaymentOption) =
        AppEventBus.bus().post(PaymentMethodSet(paymentOption))

    fun refreshData(payload: Any? = null) = AppEventBus.bus().post(RefreshData(payload = payload))

    fun updateFavorites(id: String? = null) = AppEventBus.bus().post(UpdateFavoritesEvent(id = id))

    fun updateData(data: Any? = null) = AppEventBus.bus().post(UpdateData(data = data))

    fun feedbackSubmitted(rate: Double) = AppEventBus.bus().post(SubmitFeedback(rate = rate))

    fun displayUserInfo() = AppEventBus.bus().post(DisplayUserInfoEvent())

    fun consumeDifferedLink() = AppEventBus.bus().post(ConsumeDifferedLink())

    fun checkCredibility(isSingUp: Boolean? = false) =
        AppEventBus.bus().post(CheckCredibility(isSingUp))

    /**
     * The callback takes a () -> Unit and a Boolean; it is carried to subscribers inside
     * CallBackEvent along with the item, not invoked here.
     */
    fun doubleEndCallbackEvent (doubleEndCallback: (() -> Unit, Boolean) -> Unit, menuItemObject: MenuItemObject) = AppEventBus.bus().post(CallBackEvent(doubleEndCallback, menuItemObject))

    fun refreshActiveOrders() = AppEventBus.bus().post(RefreshActiveOrders())

    fun selectLanguage() = AppEventBus.bus().post(SelectLanguage())

    fun updateNotifications(show: Boolean) = AppEventBus.bus().post(UpdateNotifications(show))

    fun displayBanner(banner: BannerDto) = AppEventBus.bus().post(DisplayBanner(banner))

    fun loadServices(showLoader: Boolean = false) = AppEventBus.bus().post(LoadServices(showLoader))

    fun checkFeedback() = AppEventBus.bus().post(GetOrderFeedback())

    /**
     * showFilters is carried as the event's showFiltersList field.
     */
    fun filterStores(applyFilter: Boolean = true, showFilters: Boolean = true) = AppEventBus.bus().post(FilterStoresEvent(applyFilter, showFilters))

    fun showMissingItems(missingItemsData: List<MissingItem>) = AppEventBus.bus().post(MissingItemsEventData(missingItemsData))

    /**
     * The method's default for editDealMode is true, overriding the data class default of false,
     * so displayDealDiscountFragment() posts editDealMode = true.
     */
    fun displayDealDiscountFragment(deal: DiscountModel?= null, productID: String ? = null, showDealOnly: Boolean = false, editDealMode: Boolean = true) = AppEventBus.bus().post(DisplayDealDiscountFragment(deal, productID, showDealOnly, editDealMode))

    fun dealUnavailableEvent(deal: DiscountModel, removedFromCart: Boolean) = AppEventBus.bus().post(
        DealUnavailableEvent(
            deal,
            removedFromCart
        )
    )

    fun popToMain() = AppEventBus.bus().post(PopToMainEvent())

    /**
     * The tab index given to navigateToTab is also the nav bar colour index, here 1 for the wallet
     * tab; booking uses 2 and profile 3.
     */
    fun navigateToReward() = navigateToTab(1, co.dorrotro.fragments.WalletFragment())

    fun navigateToBooking() = navigateToTab(2, co.dorrotro.fragments.RecentOrdersFragment())

    fun navigateToProfile() = navigateToTab(3, co.dorrotro.fragments.ProfileFragment())

    /**
     * Acts only when the static context is a MainActivity; otherwise it returns without popping,
     * swapping the view or posting the colour event. The back stack is popped to the main view
     * before the new fragment is shown, then the nav bar colour is updated to match the index.
     */
    private fun navigateToTab(index: Int, fragment: androidx.fragment.app.Fragment) {
        val activity = co.dorrotro.base.activity.MyAppCompatActivity.context as? co.dorrotro.MainActivity ?: return
        ViewRouter.getInstance().popToMain(activity)
        ViewRouter.getInstance().updateView(activity, fragment)
        updateNavBarColor(index)
    }

    fun login(userLoggedIn: Boolean = false) = AppEventBus.bus().post(LoginEvent(userLoggedIn))

    class ConsumeDifferedLink

    class DisplayUserInfoEvent

    class UpdateCartEvent

    class RemoveDealFromCart(val deal: DiscountModel, val showDialog: Boolean = true)

    /**
     * Holds the whole MenuItemObject passed by removeDealFromCartAndUpdateIt, not a DiscountModel
     * as in RemoveDealFromCart.
     */
    class RemoveDealFromCartAndUpdateIt(val dealWrapper: MenuItemObject? = null, val showDialog: Boolean = true)

    class ViewCartEvent

    class ViewOrderDetails(val purchaseOrder: PurchaseOrderObject)

    class UniqueItemAddedToCart(val item: MenuItemObject)

    class NavBarEvent(val show: Boolean = true)

    class ShowDealYProductsPopup(val deal: DiscountModel)

    class UpdateUIElementEvent(val id: String, val updatedData: Any? = null)

    class NavBarColorEvent(val index: Int)

    class AddButtonEvent(val productItem: MenuItemObject, val originalPos: IntArray)

    class RepeatOrderEvent(val purchaseOrder: PurchaseOrderObject)

    class UpdateAddressEvent(val addressObject: AddressObject, val reloadMarket: Boolean = false)

    class CuisineEvent

    class UpdateItemEvent(val id: String)

    /**
     * type tells subscribers how to read the untyped payload; API_REQUEST_CAMPAIGN is one such
     * value.
     */
    class ApiRequest(val type: Int, val payload: Any?){
        companion object {
            const val API_REQUEST_CAMPAIGN = 0xCAFE
        }
    }

    class UpdateChatEvent(val show: Boolean = true)

    class PaymentMethodSet(val paymentMethod: PaymentOption)

    class DocumentUpdated

    /**
     * As a data class, two RefreshData events with equal payloads compare equal, unlike the plain
     * event classes, which compare by identity.
     */
    data class RefreshData(val payload: Any?)

    class UpdateFavoritesEvent(val id: String? = null)

    class UpdateData(val data: Any? = null)

    class SubmitFeedback(val rate: Double)

    /**
     * Fields are var, so a subscriber can replace the callback or item on the event it receives.
     */
    class CallBackEvent (var doubleEndCallback: (() -> Unit, Boolean) -> Unit, var menuItemObject: MenuItemObject)

    class CheckCredibility(val isSingUp: Boolean? = false)

    class RefreshActiveOrders

    class SelectLanguage

    class UpdateNotifications(val show: Boolean = true)

    class DisplayBanner(val banner: BannerDto)

    class LoadServices(val showLoader: Boolean = false)

    class GetOrderFeedback

    /**
     * applyFilter is nullable here although filterStores always passes a non-null Boolean.
     */
    class FilterStoresEvent(var applyFilter: Boolean? = true, var showFiltersList: Boolean)

    class MissingItemsEventData(val list: List<MissingItem>)

    class DealUnavailableEvent(val deal: DiscountModel, val removedFromCart: Boolean)

    /**
     * Data class, so equals, hashCode and copy are generated from these four fields.
     */
    data class DisplayDealDiscountFragment(
            val deal: DiscountModel? = null,
            val productID: String? = null,
            val showDealOnly: Boolean = false,
            val editDealMode: Boolean = false)

    class PopToMainEvent

    class LoginEvent(val loginComplete: Boolean = false)


    companion object {
        // Lazily created shared instance
        private var INSTANCE: EventManager? = null
        /**
         * Without this rename the getter for instance would compile to getInstance(), clashing on
         * the JVM with the function below.
         */
        @get:JvmName("instanceProperty")
        val instance: EventManager get() = getInstance()

        /**
         * Creates the EventManager on the first call and returns that same object on every later
         * call, so callers of getInstance() and instance share one object.
         */
        fun getInstance(): EventManager {
            if (INSTANCE == null) {
                INSTANCE = EventManager()
            }
            return INSTANCE!!
        }
    }
}
