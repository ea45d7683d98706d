package co.dorrotro.ui.model

import android.content.Context
import android.location.Geocoder
import android.location.Location
import androidx.lifecycle.MutableLiveData
import app.home.ItemSelectionCallback
import co.dorrotro.AppPreferences
import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.api.Api
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.fragments.ProductFragment
import co.dorrotro.pojos.AddressObject
import co.dorrotro.pojos.CollectionData
import co.dorrotro.pojos.CurrencyDenomination
import co.dorrotro.pojos.DefaultLocation
import co.dorrotro.pojos.DifferedLink
import co.dorrotro.pojos.MarketHomePage
import co.dorrotro.pojos.PaymentGatewayObject
import co.dorrotro.pojos.PaymentOption
import co.dorrotro.pojos.PopularSearchItem
import co.dorrotro.pojos.WalletAccount
import co.dorrotro.pojos.Cuisine
import co.dorrotro.pojos.search.BrandModel
import co.dorrotro.pojos.search.CategoriesModel
import co.dorrotro.pojos.services.CalculateBasketParam
import co.dorrotro.pojos.services.HomePageCategoryBean
import co.dorrotro.pojos.services.MenuCategoryObject
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.pojos.services.PromoResultBean
import co.dorrotro.pojos.services.ServiceObject
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import helpers.SharedPrefs
import co.dorrotro.pojos.MissingItem
import com.google.gson.reflect.TypeToken
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.BiConsumer

/**
 * The app's state: the selected country and address, the stores and their products, the inventory,
 * the basket and its totals, the user's settings received from the server (credibility), deferred links
 * and the LiveData the screens observe. One instance for the whole app.
 */
class ServicesModel private constructor() {

    /** Result of an asynchronous check (consent, confirmation) handed back to the model. */
    interface ResultCallback {
        fun onResult(result: Any?)
    }

    lateinit var appContext: Context
    lateinit var prefsManager: AppPreferences

    // environment, app and server settings
    @JvmField var isStaging = false
    @JvmField var appIdentifier: String? = null
    @JvmField var appName: String? = null
    @JvmField var locale: Locale = Locale.getDefault()
    @JvmField var defaultLocale: Locale = Locale.getDefault()
    @JvmField var mixPanelProjectToken: String? = null
    @JvmField var segmentAnalyticsWriteKeyAndroid: String? = null
    @JvmField var credibilityChecked = false
    @JvmField var supportEmail: String? = null
    @JvmField var supportPhoneNumber: String? = null
    @JvmField var supportWhatsappNumber: String? = null
    @JvmField var faqUrl: String? = null
    @JvmField var privacyUrl: String? = null
    @JvmField var termsUrl: String? = null
    @JvmField var authProvider: String? = null
    @JvmField var googleMapsApiKey: String? = null
    @JvmField var freshChatAppID: String? = null
    @JvmField var freshChatKey: String? = null
    @JvmField var freshChatApiToken: String? = null
    @JvmField var freshChatInitialized = false
    @JvmField var vouchersEnabled = false
    @JvmField var hasCustomFields = false
    @JvmField var enableDualCurrency = false
    @JvmField var enablePromoOnVirtualItem = false
    @JvmField var enableWhatsAppVerification = false
    @JvmField var creditCardsEnabled = false
    @JvmField var creditCards: List<Any?>? = null
    @JvmField var profileWebviews: List<Any?>? = null
    @JvmField var autoScrollDurationForHomePageBanner: Long? = null
    @JvmField var showItemsVat = false
    @JvmField var showDeliveryVat = false
    @JvmField var displayPayWithWalletOption = false
    @JvmField var onlinePaymentPercentage: Double? = null
    @JvmField var onlinePaymentSurchargePercentageConfig: Any? = null
    @JvmField var paymentGateway: PaymentGatewayObject? = null
    @JvmField var paymentGatewayNames: Map<String, String> = emptyMap()
    @JvmField var paymentGatewayConfigMap: Map<String, Any?> = emptyMap()
    @JvmField var checkoutProdKey: String? = null
    @JvmField var billingRequired = false
    @JvmField var billingName: String = ""
    @JvmField var billingVat: String = ""
    @JvmField var allowInStorePickup = false
    @JvmField var tenantCurrency: String? = null
    @JvmField var tenantCurrencySymbol: String? = null
    @JvmField var tenantCurrencyHideDecimals: Boolean? = null
    @JvmField var exchangeRate: Double? = null
    @JvmField var amountInWallet: Double = 0.0
    @JvmField var userWallets: MutableList<WalletAccount> = ArrayList()
    @JvmField var selectedWalletsForCheckout: List<WalletAccount>? = null
    @JvmField var selectedCurrencyType: String? = null
    @JvmField var currencyDenomination: CurrencyDenomination? = null
    @JvmField var referralCode: String? = null
    @JvmField var referralLink: String? = null
    @JvmField var referralDescription: String? = null
    @JvmField var referralSubtitle: String? = null
    @JvmField var isPMIUser = false
    @JvmField var pmiConsentGiven = false
    @JvmField var pmiConsentNotGiven = false
    @JvmField var isRegisterUserAPICalled = false
    @JvmField var eligibilityList: Any? = null
    @JvmField var fullName: String? = null
    @JvmField var countryBeingChanged = false
    @JvmField var showNavBar = true
    @JvmField var addToOrderOnProductView = false
    @JvmField var homePageAlignCenter = false
    @JvmField var calculatePromiseTime = false
    @JvmField var promiseTime: Any? = null
    @JvmField var closeMerchants = false
    @JvmField var giftVoucherDialogMessageShown = false
    @JvmField var breastCancerDialogShwon = false
    @JvmField var favoritesTooltip = false
    @JvmField var orderUidForWhichChristmasDonationDialogShouldBeShownOnce: String? = null

    // LiveData the screens observe
    @JvmField val inventoryLiveData = MutableLiveData<Boolean>()
    @JvmField val servicesLiveData = MutableLiveData<Boolean>()
    @JvmField val walletsDataAvailableLiveData = MutableLiveData<Boolean>()
    @JvmField val isFootballLiveScoreActive = MutableLiveData<Boolean>()
    @JvmField val popularSearchesData = MutableLiveData<List<PopularSearchItem>>()

    // location and addresses
    @JvmField var currentAddress: AddressObject? = null
    @JvmField var pickupEddress: AddressObject? = null
    @JvmField var deliveryEddress: AddressObject? = null
    @JvmField var setAsCurrentAddress: AddressObject? = null
    @JvmField var isRoundTrip = false
    @JvmField var recalculateDeliveryPrice = false
    @JvmField var currentLocation: LatLng? = null
    @JvmField var exactCurrentLocation: LatLng? = null
    @JvmField val addresses: MutableList<AddressObject> = ArrayList()
    @JvmField var defaultLocations: MutableList<DefaultLocation> = ArrayList()
    @JvmField var changeLocationText: CharSequence? = null
    @JvmField var changeLocationTooltip: Int = R.string.address_tooltip
    val isValidAddress: Boolean get() = currentAddress != null

    /** The last known location that can be used for requests: the exact one, else the current address. */
    val validLocation: LatLng?
        get() = exactCurrentLocation ?: currentLocation ?: currentAddress?.location?.let { LatLng(it.latitude, it.longitude) }

    // stores, products, home page
    @JvmField val servicesMap: MutableMap<String, ServiceObject> = LinkedHashMap()
    @JvmField val servicesMapById: MutableMap<String, ServiceObject> = LinkedHashMap()
    @JvmField val servicesMapThirdPartyUid: MutableMap<String, ServiceObject> = LinkedHashMap()
    @JvmField val productsMap: MutableMap<String, MenuItemObject> = LinkedHashMap()
    @JvmField val collectionsMap: MutableMap<String, MenuCategoryObject> = LinkedHashMap()
    @JvmField val collectionGroups: MutableMap<String, Any?> = LinkedHashMap()
    @JvmField val tagsMap: MutableMap<String, MarketTag> = LinkedHashMap()
    @JvmField val pages: MutableMap<String, MarketHomePage> = LinkedHashMap()
    @JvmField var homePage = MarketHomePage()
    @JvmField var currentHomePage: String? = null
    @JvmField var activeService: ServiceObject? = null
    lateinit var activeProduct: MenuItemObject
    @JvmField var activeCategory: MenuCategoryObject? = null
    @JvmField val finalGridPagerList: MutableList<MenuCategoryObject> = ArrayList()
    @JvmField var goToCategory: String? = null
    @JvmField var goToItem: MenuItemObject? = null
    @JvmField var singleStore = false
    @JvmField var singleStoreService: ServiceObject? = null
    @JvmField var servicesInitialized = false
    @JvmField var cuisines: MutableList<Cuisine> = ArrayList()
    @JvmField var brand: MutableList<BrandModel> = ArrayList()
    @JvmField var categories: MutableList<CategoriesModel> = ArrayList()
    @JvmField val trendingProducts: MutableList<MenuItemObject> = ArrayList()
    @JvmField var recentlyOrdered: MutableList<MenuItemObject> = ArrayList()
    @JvmField var loadRecentlyOrdered = false
    @JvmField var listNotEmpty = false
    @JvmField val favoriteIds: MutableSet<String> = LinkedHashSet()
    @JvmField val favoritesProducts: MutableList<MenuItemObject> = ArrayList()
    @JvmField val favorites: MutableList<ServiceObject> = ArrayList()
    @JvmField val favoriteStores: MutableList<ServiceObject> = ArrayList()
    @JvmField val dealsAndDiscounts: MutableList<DiscountModel> = ArrayList()
    @JvmField val activeDealCounts: MutableMap<String, Int> = HashMap()
    @JvmField var basketValueDeal: DiscountModel? = null
    @JvmField var basketValueDealTriggered = false
    @JvmField val noReservationsList: MutableList<Any?> = ArrayList()

    // inventory
    @JvmField var inventory: MutableMap<String, Int> = HashMap()
    @JvmField var canCallInventoryExplicitlyNow = true

    // basket and totals
    @JvmField val cart: MutableList<MenuItemObject> = ArrayList()
    @JvmField val cartToBeUpdated: MutableList<MenuItemObject> = ArrayList()
    @JvmField var promo: PromoResultBean? = null
    @JvmField var hasPromoCodeRedeemed = false
    @JvmField var paymentOption: PaymentOption? = null
    @JvmField var orderDocument: Any? = null
    @JvmField var previousCalculateBasketParam: CalculateBasketParam? = null
    @JvmField var tip: Double = 0.0
    @JvmField var subtotalPrice: Double = 0.0
    @JvmField var surcharge: Double = 0.0
    @JvmField var deliveryPrice: Double = 0.0
    @JvmField var deliveryVatAmount: Double = 0.0
    @JvmField var deliveryVatPercent: Double = 0.0
    @JvmField var deliveryDistance: Double = 0.0
    @JvmField var deliveryDistanceLabel: String? = null
    @JvmField var discount: Double = 0.0
    @JvmField var discountDescription: String? = null
    @JvmField var totalPrice: Double = 0.0
    @JvmField var amountDue: Double = 0.0
    @JvmField var deductionFromWalletInServiceCurrency: Double? = null
    @JvmField var itemCount: Int = 0
    @JvmField var itemsVatAmount: Double = 0.0
    @JvmField var itemsVatPercent: Double = 0.0
    @JvmField var totalVatAmount: Double = 0.0
    @JvmField var onlinePaymentSurcharge: Double = 0.0
    @JvmField var onlinePaymentSurchargePercentage: Double? = null

    // deferred links
    @JvmField var differedLink: DifferedLink? = null
    @JvmField var isDeferredLink = false
    @JvmField val haveDeferredLinkToConsume = AtomicBoolean(false)

    /** The store of the basket: every cart item belongs to it. */
    val cartService: ServiceObject?
        get() = cart.firstOrNull()?.service ?: activeService

    fun getDefaultLocale(): Locale = defaultLocale

    /** The home page shown now: the one opened from the home screen, else the main one. */
    fun getCurrentHomePage(): MarketHomePage = currentHomePage?.let { pages[it] } ?: homePage

    /** Whether the store being shown is closed now. */
    @JvmField var isClosed = false

    /** Asks to clear the basket (to shop in another store); [callback] learns the answer. */
    fun displayClearCart(activity: MainActivity?, callback: Any?, save: Boolean) {
        ViewRouter.getInstance().warnConfirm(activity, R.string.clear_basket_message_verification) {
            clearCart(true)
            notify(callback, true)
        }
    }

    fun isCartUsed(): Boolean = cart.isNotEmpty()

    val isCartUsed: Boolean @JvmName("cartUsed") get() = cart.isNotEmpty()

    fun isValidUser(): Boolean = co.dorrotro.pojos.UserInfo.isValid()

    fun hasDetails(): Boolean = !co.dorrotro.pojos.UserInfo.name.isNullOrBlank()

    fun servicesLoaded(): Boolean = servicesMap.isNotEmpty()

    fun canSelectLanguage(context: Context): Boolean =
        context.resources.getStringArray(R.array.supported_languages).size > 1

    fun clearDifferedLink() {
        differedLink = null
        isDeferredLink = false
        haveDeferredLinkToConsume.set(false)
    }

    // ---- addresses

    fun addLocation(address: AddressObject) {
        addresses.removeAll { it.code == address.code }
        addresses.add(address)
    }

    fun addLocations(list: List<AddressObject>?) {
        list?.forEach { addLocation(it) }
    }

    fun findAddress(code: String?): AddressObject? = addresses.firstOrNull { it.code == code }

    fun findClosestLocation(location: Location): AddressObject? =
        addresses.filter { it.location != null }.minByOrNull { location.distanceTo(it.location!!) }

    // ---- stores and products

    fun findProviderById(id: String?): ServiceObject? = servicesMapById[id]

    fun findProviderByName(name: String?): ServiceObject? =
        servicesMap[name] ?: servicesMap.values.firstOrNull { it.slug == name || it.name == name }

    fun findMenuItemById(id: String?): MenuItemObject? = productsMap[id]

    fun findMenuCategoryById(id: String?): MenuCategoryObject? = collectionsMap[id]

    /** The catalog's copy of [product] (with its age-restriction data), else [product] itself. */
    fun findPMIProduct(product: MenuItemObject): MenuItemObject = productsMap[product.id] ?: product

    @JvmName("findPMIProductOrNull")
    fun findPMIProduct(product: MenuItemObject?): MenuItemObject? = product?.let { findPMIProduct(it) }

    fun getCategoryForTitle(title: String?): MenuCategoryObject? =
        collectionsMap.values.firstOrNull { it.label.equals(title, ignoreCase = true) }

    fun getGroupForId(service: ServiceObject, groupId: String?): MenuCategoryObject? =
        service.categories?.firstOrNull { it.id == groupId } ?: collectionsMap[groupId]

    fun getProductsForSubcategory(service: ServiceObject?, categoryId: String?): MutableList<MenuItemObject> =
        productsMap.values.filter { (service == null || it.service?.id == service.id) && it.category == categoryId }.toMutableList()

    /** Groups of the active store that hold products not yet in the basket. */
    fun getRecommendedGroupsOnBasket(service: ServiceObject?): List<MenuCategoryObject> {
        val inCart = cart.map { it.id }.toSet()
        return service?.categories.orEmpty().filter { group ->
            getProductsForSubcategory(service, group.id).any { it.id !in inCart }
        }
    }

    /** The image the home page gives the collection [label]. */
    fun getCategoryImageFromHomePageItems(label: String?): String? =
        homePage.items.filterIsInstance<HomePageCategoryBean>().flatMap { it.items }
            .firstOrNull { it.itemLabel.equals(label, ignoreCase = true) }?.imageUrl

    /** The stores of the user's favourite products. */
    fun buildFavorites() {
        favorites.clear()
        favorites.addAll(servicesMap.values.filter { s -> favoritesProducts.any { it.service?.id == s.id } })
    }

    fun buildFavoriteStores() {
        favoriteStores.clear()
        favoriteStores.addAll(servicesMap.values.filter { it.isFavoriteStore })
    }

    fun initializeProducts(items: List<MenuItemObject>?, clear: Boolean) {
        if (clear) productsMap.clear()
        items?.forEach { productsMap[it.id] = it }
    }

    fun initializeCategories() {
        servicesMap.values.forEach { s -> s.categories?.forEach { collectionsMap[it.id] = it } }
    }

    /** Counts, for each product id, the live deals it takes part in (as trigger or discounted item). */
    fun addActiveDealCountToEachProduct() {
        activeDealCounts.clear()
        dealsAndDiscounts.filter { it.isLive() }.forEach { deal ->
            val ids = deal.triggerItems.orEmpty().mapNotNull { it.id } + deal.discountItems.orEmpty().mapNotNull { it.menuItemId() }
            ids.toSet().forEach { activeDealCounts[it] = (activeDealCounts[it] ?: 0) + 1 }
        }
    }

    /** Picks the basket-value deal (a deal triggered by the basket total) out of the deals. */
    fun parseBasketValueDeal() {
        basketValueDeal = dealsAndDiscounts.firstOrNull { it.isBasketValue() }
    }

    fun isBasketValueDealAddedToCart(): Boolean {
        val deal = basketValueDeal ?: return false
        return cart.any { it.isActivatedDealObject && it.dealObject?.id == deal.id }
    }

    /** The cart item of a deal and its position (-1 when the deal is not in the basket). */
    fun dealExistsInCart(deal: DiscountModel, remove: Boolean): Pair<MenuItemObject?, Int> {
        val index = cart.indexOfFirst { it.isActivatedDealObject && it.dealObject?.id == deal.id }
        if (index < 0) return Pair(null, -1)
        val item = cart[index]
        if (remove) cart.removeAt(index)
        return Pair(item, index)
    }

    // ---- inventory

    fun walletHaveAmountForCurrency(wallets: List<WalletAccount>, currency: String?): Boolean =
        wallets.any { it.currencyIso.equals(currency, ignoreCase = true) && (it.amount ?: 0.0) > 0 }

    // ---- basket

    fun calculateSubtotal(): Double {
        subtotalPrice = cart.sumOf { it.price * it.itemsOrdered }
        itemCount = cart.sumOf { it.itemsOrdered }
        return subtotalPrice
    }

    fun getItemCount(context: Context?): String {
        val count = cart.sumOf { it.itemsOrdered }
        val label = context?.getString(if (count == 1) R.string.item else R.string.items) ?: return count.toString()
        return "$count $label"
    }

    fun getCurrencySymbol(context: Context?): String =
        activeService?.currency?.symbol ?: tenantCurrencySymbol ?: ""

    fun hideDecimals(context: Context?, currency: String?): Boolean =
        if (currency != null && currency == tenantCurrencySymbol || currency == tenantCurrency) tenantCurrencyHideDecimals == true
        else activeService?.currency?.let { (it.symbol == currency || it.iso == currency) && it.hideDecimals } ?: false

    fun getSubTotal(context: Context?): String =
        co.dorrotro.utils.Utilities.getCurrencyFormat(context, activeService?.currency?.iso, hideDecimals(context, activeService?.currency?.symbol), false)
            .format(subtotalPrice)

    fun getSubTotalUSDStr(): String {
        val rate = exchangeRate ?: 0.0
        val usd = if (rate > 0) subtotalPrice / rate else subtotalPrice
        return String.format(locale, "$%.2f", usd)
    }

    fun hasVariablePrice(): Boolean = cart.any { it.hasVariablePrice }

    fun areAllItemsVirtualAndPromoDisabled(): Boolean =
        !enablePromoOnVirtualItem && cart.isNotEmpty() && cart.all { it.isVirtual }

    fun clearPromoCode() {
        promo = null
        hasPromoCodeRedeemed = false
    }

    fun calculateBasket() {
        calculateSubtotal()
        previousCalculateBasketParam = null
        EventManager.getInstance().updateCart()
    }

    fun markWalletsAsPrimaryOrSecondary(primaryCurrency: String?) {
        val primary = primaryCurrency ?: tenantCurrency
        userWallets.forEach { it.isPrimaryWallet = it.currencyIso.equals(primary, ignoreCase = true) }
    }

    /** Checks an age-restricted product before it goes into the basket: asks for consent when needed. */
    fun checkPMIItem(context: Context, product: MenuItemObject, callback: ResultCallback?): Boolean {
        if (product.isPMIItem != true || isPMIUser || pmiConsentGiven) return true
        val activity = context as? co.dorrotro.base.activity.MyAppCompatActivity ?: return false
        ViewRouter.getInstance().displayConsentForm(activity, null, product.id, false, false, product.isPMIItem == true)
        callback?.onResult(false)
        return false
    }

    /**
     * Sets the ordered quantity of [product]; 0 removes it. Items of one basket come from one store:
     * a product of another store asks first to clear the basket.
     */
    @JvmOverloads
    fun addToCart(
        context: Context, product: MenuItemObject, quantity: Int = product.itemsOrdered + 1,
        collectionData: CollectionData? = null, callback: Any? = null,
    ): Boolean {
        val service = cartService
        if (quantity > 0 && cart.isNotEmpty() && service != null && product.service != null && product.service!!.id != service.id) {
            ViewRouter.getInstance().warnConfirm(context, R.string.clear_basket_message_verification) {
                clearCart(true)
                addToCart(context, product, quantity, collectionData, callback)
            }
            notify(callback, false)
            return false
        }
        val available = inventory[product.id]
        if (quantity > product.itemsOrdered && available != null && quantity > available) {
            notify(callback, false)
            return false
        }
        product.itemsOrdered = maxOf(quantity, 0)
        if (product.itemsOrdered == 0) cart.remove(product) else if (!cart.contains(product)) cart.add(product)
        calculateSubtotal()
        saveCartToStorage(context.applicationContext)
        EventManager.getInstance().updateCart()
        notify(callback, true)
        return true
    }

    /** Like [addToCart], checking first that an age-restricted product may be bought. */
    fun addToCartProduct(
        context: Context?, product: MenuItemObject, quantity: Int,
        collectionData: CollectionData?, callback: ProductFragment.AddToCartCallback?,
    ): Boolean {
        val ctx = context ?: appContext
        if (quantity > product.itemsOrdered && !checkPMIItem(ctx, product, null)) return false
        return addToCart(ctx, product, quantity, collectionData, callback)
    }

    /** Puts [product] in the basket at the quantity a deal screen has set on it. */
    fun addToCart(
        context: Context, product: MenuItemObject, increased: Boolean, collectionData: CollectionData?,
        position: Int?, callback: Any?,
    ): Boolean = addToCart(context, product, product.itemsOrdered, collectionData, callback)

    fun removeItemFromCart(product: MenuItemObject, save: Boolean) {
        cart.remove(product)
        cartToBeUpdated.remove(product)
        calculateSubtotal()
        if (save) saveCartToStorage(appContext)
        EventManager.getInstance().updateCart()
    }

    fun removeProductItemOrderedFromProductMap(product: MenuItemObject, reset: Boolean) {
        productsMap[product.id]?.let { if (reset) it.itemsOrdered = 0 }
    }

    fun clearCart(save: Boolean) {
        cart.forEach { it.itemsOrdered = 0 }
        cart.clear()
        cartToBeUpdated.clear()
        basketValueDealTriggered = false
        previousCalculateBasketParam = null
        calculateSubtotal()
        if (save) saveCartToStorage(appContext)
        EventManager.getInstance().updateCart()
    }

    fun saveCartToStorage(context: Context) {
        val ids = cart.associate { it.id to it.itemsOrdered }
        context.getSharedPreferences(CART_PREFS, Context.MODE_PRIVATE).edit()
            .putString(CART_KEY, Gson().toJson(ids)).apply()
    }

    fun loadCartFromStorage() {
        val json = appContext.getSharedPreferences(CART_PREFS, Context.MODE_PRIVATE).getString(CART_KEY, null) ?: return
        val ids: Map<String, Int> = Gson().fromJson(json, object : TypeToken<Map<String, Int>>() {}.type) ?: return
        cart.clear()
        ids.forEach { (id, qty) ->
            productsMap[id]?.let { it.itemsOrdered = qty; if (qty > 0) cart.add(it) }
        }
        calculateSubtotal()
    }

    /** Tells the user which basket items are no longer available and takes them out. */
    fun displayMissingItems(activity: MainActivity?, missingItems: List<Any?>?) {
        if (missingItems.isNullOrEmpty()) return
        val ids = missingItems.mapNotNull { (it as? MissingItem)?.id ?: it as? String }
        cart.filter { it.id in ids }.forEach { removeItemFromCart(it, true) }
        EventManager.getInstance().showMissingItems(missingItems.filterIsInstance<MissingItem>())
    }

    // ---- user

    /** Sends the push token to the server and keeps it for the next start. */
    fun updateToken(context: Context, token: String?) {
        if (token.isNullOrEmpty()) return
        SharedPrefs.put(token, "token")
        if (isValidUser()) Api.getInstance().checkCredibility(context) {}
    }

    private fun notify(callback: Any?, success: Boolean) {
        when (callback) {
            is ProductFragment.AddToCartCallback -> callback.onCartUpdated(success)
            is ResultCallback -> callback.onResult(success)
            is Function1<*, *> -> @Suppress("UNCHECKED_CAST") (callback as (Any?) -> Any?)(success)
            is Function0<*> -> callback()
        }
    }

    companion object {
        private const val CART_PREFS = "co_dorrotro_cart"
        private const val CART_KEY = "cart"
        private var INSTANCE: ServicesModel? = null

        @JvmStatic
        var isInitialized = false

        @JvmStatic
        @Synchronized
        fun instance(): ServicesModel = INSTANCE ?: ServicesModel().also { INSTANCE = it }

        @JvmStatic
        fun instance(context: Context?): ServicesModel {
            val model = instance()
            if (context != null && !model.isContextSet()) {
                model.appContext = context.applicationContext
                model.prefsManager = AppPreferences(model.appContext)
            }
            return model
        }

        /** Drops the whole state (sign out, country change). */
        @JvmStatic
        fun clearState() {
            val old = INSTANCE
            INSTANCE = null
            if (old != null && old.isContextSet()) instance(old.appContext)
        }

        @JvmStatic
        fun getCountryName(lat: Double, lon: Double): String? = try {
            Geocoder(instance().appContext, Locale.ENGLISH).getFromLocation(lat, lon, 1)?.firstOrNull()?.countryName
        } catch (e: Exception) {
            null
        }

        @JvmStatic
        fun notifyConsumer(consumer: BiConsumer<Any?, Any?>) = consumer.accept(instance(), instance().cart)

        // ---- results of the consent and name dialogs that come before adding a product to the basket

        private fun callback(cb: ProductFragment.AddToCartCallback?, success: Boolean?) = cb?.onCartUpdated(success == true)

        @JvmStatic
        fun notifyAddToCart(model: ServicesModel, cb: ProductFragment.AddToCartCallback?, success: Boolean?) = callback(cb, success)

        @JvmStatic
        fun notifyCartUpdated(model: ServicesModel, cb: ProductFragment.AddToCartCallback?, success: Boolean?) = callback(cb, success)

        @JvmStatic
        fun onAddToCartResult(model: ServicesModel, cb: ProductFragment.AddToCartCallback?, success: Boolean?) = callback(cb, success)

        @JvmStatic
        fun handleProductCallbackResult(model: ServicesModel, cb: ProductFragment.AddToCartCallback?, success: Boolean?) = callback(cb, success)

        @JvmStatic
        fun onItemSelectionResult(model: ServicesModel, cb: ItemSelectionCallback<Any?>?, success: Boolean?) {
            if (success == true) cb?.onItemSelected(success)
        }

        /** Consent answered in a prompt: remember it and tell the caller. */
        private fun consent(context: Context?, input: String?, given: Boolean?): Boolean {
            val model = instance()
            if (given == true) {
                model.pmiConsentGiven = true
                if (!input.isNullOrBlank()) model.fullName = input
            } else model.pmiConsentNotGiven = true
            return given == true
        }

        @JvmStatic
        fun onInputConfirmed(context: Context?, cb: ProductFragment.AddToCartCallback?, input: String?, checked: Boolean?) =
            callback(cb, consent(context, input, checked))

        @JvmStatic
        fun onCartPromptConfirmed(context: Context?, cb: ProductFragment.AddToCartCallback?, input: String?, checked: Boolean?) =
            callback(cb, consent(context, input, checked))

        @JvmStatic
        fun onCartPromptAccepted(context: Context?, cb: ProductFragment.AddToCartCallback?, input: String?, checked: Boolean?) =
            callback(cb, consent(context, input, checked))

        @JvmStatic
        fun handleInputConfirm(context: Context?, cb: ItemSelectionCallback<Any?>?, input: String?, checked: Boolean?) {
            if (consent(context, input, checked)) cb?.onItemSelected(true)
        }

        @JvmStatic
        fun onPromptConfirmed(
            model: ServicesModel, label: String?, context: Context, item: MenuItemObject,
            cb: ItemSelectionCallback<Any?>?, extra: MenuItemObject?, input: String?, checked: Boolean?,
        ) {
            if (consent(context, input, checked) && model.addToCart(context, item, item.itemsOrdered + 1, null, null)) cb?.onItemSelected(item)
        }

        @JvmStatic
        fun onServiceInputConfirmed(
            model: ServicesModel, label: String?, context: Context, item: MenuItemObject, position: Int?,
            collectionData: CollectionData?, enabled: Boolean?, cb: ProductFragment.AddToCartCallback?, input: String?, checked: Boolean?,
        ) {
            if (consent(context, input, checked)) model.addToCart(context, item, position ?: item.itemsOrdered + 1, collectionData, cb)
            else callback(cb, false)
        }

        @JvmStatic
        fun onCartInputConfirmed(
            model: ServicesModel, label: String?, context: Context, item: MenuItemObject, position: Int?,
            collectionData: CollectionData?, enabled: Boolean?, cb: ProductFragment.AddToCartCallback?, input: String?, checked: Boolean?,
        ) = onServiceInputConfirmed(model, label, context, item, position, collectionData, enabled, cb, input, checked)

        /** The user's full name entered for the age-restricted registration: register, then add the product. */
        private fun nameThenAdd(context: Context, model: ServicesModel, item: MenuItemObject, quantity: Int?, collectionData: CollectionData?, name: String?, done: (Boolean) -> Unit) {
            model.fullName = name
            model.isRegisterUserAPICalled = false
            Api.getInstance().pmiRegisterUser(context) {
                model.pmiConsentGiven = true
                done(model.addToCart(context, item, quantity ?: item.itemsOrdered + 1, collectionData, null))
            }
        }

        @JvmStatic
        fun onNameEnteredForCart(context: Context, cb: ProductFragment.AddToCartCallback?, collectionData: CollectionData?, item: MenuItemObject, model: ServicesModel, enabled: Boolean?, position: Int?, name: String?) =
            nameThenAdd(context, model, item, position, collectionData, name) { callback(cb, it) }

        @JvmStatic
        fun onNameEnteredForCartItem(context: Context, cb: ProductFragment.AddToCartCallback?, collectionData: CollectionData?, item: MenuItemObject, model: ServicesModel, enabled: Boolean?, position: Int?, name: String?) =
            nameThenAdd(context, model, item, position, collectionData, name) { callback(cb, it) }

        @JvmStatic
        fun onNameEnteredForCartService(context: Context, cb: ProductFragment.AddToCartCallback?, collectionData: CollectionData?, item: MenuItemObject, model: ServicesModel, enabled: Boolean?, position: Int?, name: String?) =
            nameThenAdd(context, model, item, position, collectionData, name) { callback(cb, it) }

        @JvmStatic
        fun onNameEnteredForService(context: Context, collectionData: CollectionData?, item: MenuItemObject, model: ServicesModel, enabled: Boolean?, position: Int?, name: String?, cb: ItemSelectionCallback<Any?>?) =
            nameThenAdd(context, model, item, position, collectionData, name) { if (it) cb?.onItemSelected(item) }

        @JvmStatic
        fun onNameEnteredForCollection(context: Context, collectionData: CollectionData?, item: MenuItemObject, model: ServicesModel, enabled: Boolean?, position: Int?, name: String?, cb: ItemSelectionCallback<Any?>?) =
            nameThenAdd(context, model, item, position, collectionData, name) { if (it) cb?.onItemSelected(item) }

        @JvmStatic
        fun onNameEnteredForMenuItem(context: Context, collectionData: CollectionData?, item: MenuItemObject, model: ServicesModel, enabled: Boolean?, position: Int?, name: String?, cb: ItemSelectionCallback<Any?>?) =
            nameThenAdd(context, model, item, position, collectionData, name) { if (it) cb?.onItemSelected(item) }

        @JvmStatic
        fun onNameEnteredForSelection(context: Context, collectionData: CollectionData?, item: MenuItemObject, model: ServicesModel, enabled: Boolean?, position: Int?, name: String?, cb: ItemSelectionCallback<Any?>?) =
            nameThenAdd(context, model, item, position, collectionData, name) { if (it) cb?.onItemSelected(item) }

        /** Full name given for the age-restricted registration. */
        @JvmStatic
        fun submitFullName(model: ServicesModel, name: String?) {
            model.fullName = name
            Api.getInstance().updateUserDetails(model.appContext, name = name) {}
        }

        @JvmStatic
        fun onFullNameEntered(model: ServicesModel, name: String?) = submitFullName(model, name)
    }

    private fun isContextSet() = this::appContext.isInitialized
}
