/*
 * One shared object holding the app's session state and the basket logic. Screens read its public
 * fields directly and observe its LiveData; the loaders fill the stores, products and categories
 * through initializeProducts and initializeCategories, after which loadCartFromStorage can rebuild
 * the saved basket. Every basket change goes through addToCart, setBundleInCart,
 * removeItemFromCart or clearCart, each of which reprices through calculateSubtotal (deals first)
 * and posts EventManager's cart update. Age-restricted products pass a consent or name prompt
 * whose answers reach the static handlers at the end, which record the consent, add the product
 * and report to the caller's callback.
 */
package co.dorrotro.ui.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiConsumer;

import app.home.ItemSelectionCallback;
import co.dorrotro.AppPreferences;
import co.dorrotro.MainActivity;
import co.dorrotro.R;
import co.dorrotro.api.Api;
import co.dorrotro.base.activity.MyAppCompatActivity;
import co.dorrotro.dealdiscounts.model.DiscountItem;
import co.dorrotro.dealdiscounts.model.DiscountModel;
import co.dorrotro.dealdiscounts.model.TriggerItem;
import co.dorrotro.fragments.ProductFragment;
import co.dorrotro.pojos.AddressObject;
import co.dorrotro.pojos.Alerts;
import co.dorrotro.pojos.AvailableCurrencies;
import co.dorrotro.pojos.CollectionData;
import co.dorrotro.pojos.Cuisine;
import co.dorrotro.pojos.CurrencyDenomination;
import co.dorrotro.pojos.DefaultLocation;
import co.dorrotro.pojos.DifferedLink;
import co.dorrotro.pojos.MarketHomePage;
import co.dorrotro.pojos.MissingItem;
import co.dorrotro.pojos.PaymentGatewayObject;
import co.dorrotro.pojos.PaymentOption;
import co.dorrotro.pojos.PopularSearchItem;
import co.dorrotro.pojos.SurchargeOnPaymentConfig;
import co.dorrotro.pojos.UserInfo;
import co.dorrotro.pojos.WalletAccount;
import co.dorrotro.pojos.search.BrandModel;
import co.dorrotro.pojos.search.CategoriesModel;
import co.dorrotro.pojos.services.CalculateBasketParam;
import co.dorrotro.pojos.services.CalculateBasketProductItem;
import co.dorrotro.pojos.services.HomePageCategoryBean;
import co.dorrotro.pojos.services.HomePageItemBean;
import co.dorrotro.pojos.services.MenuCategoryObject;
import co.dorrotro.pojos.services.MenuItemObject;
import co.dorrotro.pojos.services.PromoResultBean;
import co.dorrotro.pojos.services.ServiceObject;
import co.dorrotro.utils.AppEnvironment;
import co.dorrotro.utils.Utilities;
import helpers.SharedPrefs;
import kotlin.Pair;
import kotlin.Unit;

/**
 * The app's state: the selected country and address, the stores and their products, the inventory,
 * the basket and its totals, the user's settings received from the server (credibility), deferred links
 * and the LiveData the screens observe. One instance for the whole app.
 */
public final class ServicesModel {

    /** Result of an asynchronous check (consent, confirmation) handed back to the model. */
    public interface ResultCallback {
        /**
         * notify hands it the Boolean success of a basket change.
         */
        void onResult(Object result);
    }

    /**
     * The SharedPreferences file and key under which saveCartToStorage keeps the basket as JSON.
     */
    private static final String CART_PREFS = "co_dorrotro_cart";
    private static final String CART_KEY = "cart";
    /**
     * Built on first use by instance(); clearState swaps it for a fresh one.
     */
    private static ServicesModel INSTANCE;

    public static boolean isInitialized = false;

    public Context appContext;
    public AppPreferences prefsManager;

    // environment, app and server settings
    public String appIdentifier;
    public String appName = AppEnvironment.getAppName();
    public Locale locale = Locale.getDefault();
    public Locale defaultLocale = Locale.getDefault();
    public String mixPanelProjectToken;
    public String segmentAnalyticsWriteKeyAndroid;
    public boolean credibilityChecked = false;
    public String supportEmail;
    public String supportPhoneNumber;
    public String supportWhatsappNumber;
    public String faqUrl;
    public String privacyUrl;
    public String termsUrl;
    public String authProvider;
    public String googleMapsApiKey;
    public String freshChatAppID;
    public String freshChatKey;
    public String freshChatApiToken;
    public boolean freshChatInitialized = false;
    public boolean vouchersEnabled = false;
    public boolean hasCustomFields = false;
    public boolean enableDualCurrency = false;
    public boolean enablePromoOnVirtualItem = false;
    public boolean enableWhatsAppVerification = false;
    public boolean creditCardsEnabled = false;
    public List creditCards;
    public List<co.dorrotro.pojos.CredibilityResponseBean.WebView> profileWebviews;
    public Long autoScrollDurationForHomePageBanner;
    public boolean showItemsVat = false;
    public boolean showDeliveryVat = false;
    public boolean displayPayWithWalletOption = false;
    public Double onlinePaymentPercentage;
    public SurchargeOnPaymentConfig onlinePaymentSurchargePercentageConfig;
    public PaymentGatewayObject paymentGateway;
    public Map<String, String> paymentGatewayNames = new HashMap<>();
    public Map<String, Object> paymentGatewayConfigMap = new HashMap<>();
    public String checkoutProdKey;
    public boolean billingRequired = false;
    public String billingName = "";
    public String billingVat = "";
    public boolean allowInStorePickup = false;
    public String tenantCurrency;
    public String tenantCurrencySymbol;
    /**
     * Null is read by hideDecimals as showing decimals.
     */
    public Boolean tenantCurrencyHideDecimals;
    /**
     * Units of local currency per US dollar, read by getSubTotalUSDStr; null or 0 leaves amounts
     * unconverted.
     */
    public Double exchangeRate;
    public Double amountInWallet = 0.0;
    public List<WalletAccount> userWallets = new ArrayList<>();
    public List<WalletAccount> selectedWalletsForCheckout = new ArrayList<>(); // none chosen: Api.calculateBasket reads it as a list
    public String selectedCurrencyType;
    public CurrencyDenomination currencyDenomination;
    public AvailableCurrencies availableCurrencies;
    public String referralCode;
    public String referralLink;
    public String referralDescription;
    public String referralSubtitle;
    public boolean isPMIUser = false;
    public boolean pmiConsentGiven = false;
    public boolean pmiConsentNotGiven = false;
    public boolean isRegisterUserAPICalled = false;
    public Object eligibilityList;
    public String fullName;
    public boolean countryBeingChanged = false;
    public boolean showNavBar = true;
    public boolean addToOrderOnProductView = false;
    public boolean homePageAlignCenter = false;
    public boolean calculatePromiseTime = false;
    public int promiseTime = 0;
    public boolean closeMerchants = false;
    public boolean giftVoucherDialogMessageShown = false;
    public boolean breastCancerDialogShwon = false;
    /** Set once the breast-cancer donation offer was answered; the offer is not shown again then. */
    public String breastCancerDialogToken;
    /** The breast-cancer donation products offered with the basket. */
    public final List<MenuItemObject> donationsItems = new ArrayList<>();
    public boolean favoritesTooltip = false;
    public String orderUidForWhichChristmasDonationDialogShouldBeShownOnce;
    public String welcomeMessage;
    public List<Alerts> alerts = new ArrayList<>();
    public Date lastSyncDate;

    // LiveData the screens observe
    public final MutableLiveData<Boolean> inventoryLiveData = new MutableLiveData<>();
    /**
     * Starts false, while the LiveData below hold no value until first set.
     */
    public final MutableLiveData<Boolean> shouldShowDefaultLocations = new MutableLiveData<>(false);
    public boolean setDeleteCurrentAddress;
    public boolean addressCreationRequested;
    public final MutableLiveData<Boolean> servicesLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> walletsDataAvailableLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isFootballLiveScoreActive = new MutableLiveData<>();
    public final MutableLiveData<List<PopularSearchItem>> popularSearchesData = new MutableLiveData<>();

    // location and addresses
    public AddressObject currentAddress;
    public AddressObject previousAddress;
    public AddressObject pickupEddress;
    public AddressObject deliveryEddress;
    public AddressObject setAsCurrentAddress;
    public boolean isRoundTrip = false;
    public boolean recalculateDeliveryPrice = false;
    public LatLng currentLocation;
    public LatLng exactCurrentLocation;
    public final List<AddressObject> addresses = new ArrayList<>();
    public List<DefaultLocation> defaultLocations = new ArrayList<>();
    public String changeLocationText;
    public int changeLocationTooltip = R.string.address_tooltip;

    // stores, products, home page
    public final Map<String, ServiceObject> servicesMap = new LinkedHashMap<>();
    public final Map<String, ServiceObject> servicesMapById = new LinkedHashMap<>();
    public final Map<String, ServiceObject> servicesMapThirdPartyUid = new LinkedHashMap<>();
    public final Map<String, MenuItemObject> productsMap = new LinkedHashMap<>();
    public final Map<String, MenuCategoryObject> collectionsMap = new LinkedHashMap<>();
    public final Map<String, Object> collectionGroups = new LinkedHashMap<>();
    public final Map<String, MarketTag> tagsMap = new LinkedHashMap<>();
    public final Map<String, MarketHomePage> pages = new LinkedHashMap<>();
    public MarketHomePage homePage = new MarketHomePage();
    public String currentHomePage;
    public ServiceObject activeService;
    public MenuItemObject activeProduct;
    public MenuCategoryObject activeCategory;
    public final List<MenuCategoryObject> finalGridPagerList = new ArrayList<>();
    public String goToCategory;
    public MenuItemObject goToItem;
    public boolean isClosed = false;
    public boolean singleStore = false;
    public ServiceObject singleStoreService;
    public boolean servicesInitialized = false;
    public List<Cuisine> cuisines = new ArrayList<>();
    public List<BrandModel> brand = new ArrayList<>();
    public List<CategoriesModel> categories = new ArrayList<>();
    public final List<MenuItemObject> trendingProducts = new ArrayList<>();
    public final List<MenuItemObject> recommendedProducts = new ArrayList<>();
    public Map<String, List<String>> productRecommendations;
    public final List<ServiceObject> nearByStores = new ArrayList<>();
    public List<MenuItemObject> recentlyOrdered = new ArrayList<>();
    public boolean loadRecentlyOrdered = false;
    public boolean listNotEmpty = false;
    /**
     * Ids already put in favoritesProducts, so initializeProducts adds each favourite once across
     * calls.
     */
    public final Set<String> favoriteIds = new LinkedHashSet<>();
    public final List<MenuItemObject> favoritesProducts = new ArrayList<>();
    public final List<ServiceObject> favorites = new ArrayList<>();
    public final List<ServiceObject> favoriteStores = new ArrayList<>();
    public final List<DiscountModel> dealsAndDiscounts = new ArrayList<>();
    /**
     * Product id to the number of live deals it takes part in, filled by
     * addActiveDealCountToEachProduct.
     */
    public final Map<String, Integer> activeDealCounts = new HashMap<>();
    /**
     * Set by parseBasketValueDeal; null when no basket-value deal covers the basket's store.
     */
    public DiscountModel basketValueDeal;
    public boolean basketValueDealTriggered = false;
    public final List<Calendar> noReservationsList = new ArrayList<>();

    // inventory
    public Map<String, Integer> inventory = new HashMap<>();
    public boolean canCallInventoryExplicitlyNow = true;

    // basket and totals
    public final List<MenuItemObject> cart = new ArrayList<>();
    /**
     * removeItemFromCart and clearCart take products out of it along with the basket.
     */
    public final List<MenuItemObject> cartToBeUpdated = new ArrayList<>();
    public PromoResultBean promo;
    public boolean hasPromoCodeRedeemed = false;
    public PaymentOption paymentOption;
    public Object orderDocument;
    public CalculateBasketParam previousCalculateBasketParam;
    public double tip = 0.0;
    /**
     * subtotalPrice and itemCount are rewritten by each calculateSubtotal.
     */
    public double subtotalPrice = 0.0;
    public double surcharge = 0.0;
    public double deliveryPrice = 0.0;
    public double deliveryVatAmount = 0.0;
    public double deliveryVatPercent = 0.0;
    public double deliveryDistance = 0.0;
    public String deliveryDistanceLabel;
    public double discount = 0.0;
    public String discountDescription;
    public double totalPrice = 0.0;
    public double amountDue = 0.0;
    public Double deductionFromWalletInServiceCurrency;
    public int itemCount = 0;
    public double itemsVatAmount = 0.0;
    public double itemsVatPercent = 0.0;
    public double totalVatAmount = 0.0;
    public double onlinePaymentSurcharge = 0.0;
    public Double onlinePaymentSurchargePercentage;

    // deferred links
    public DifferedLink differedLink;
    public boolean isDeferredLink = false;
    public final AtomicBoolean haveDeferredLinkToConsume = new AtomicBoolean(false);

    private ServicesModel() {
    }

    public static synchronized ServicesModel instance() {
        // Synchronized so two threads asking at once cannot build two instances.
        if (INSTANCE == null) INSTANCE = new ServicesModel();
        return INSTANCE;
    }

    public static ServicesModel instance(Context context) {
        ServicesModel model = instance();
        // Only the first call with a context sets these; the application context is kept rather
        // than the activity passed, and later calls with other contexts change nothing.
        if (context != null && model.appContext == null) {
            model.appContext = context.getApplicationContext();
            model.prefsManager = new AppPreferences(model.appContext);
            model.appIdentifier = model.appContext.getPackageName();
        }
        return model;
    }

    /** Drops the whole state (sign out, country change). */
    public static void clearState() {
        // The new instance starts from all defaults but keeps the old application context and so
        // its preferences. Code still holding the old instance keeps seeing the old state, so
        // callers must ask instance() again.
        ServicesModel old = INSTANCE;
        INSTANCE = null;
        if (old != null) instance(old.appContext);
    }

    public static String getCountryName(double lat, double lon) {
        try {
            // The English locale gives country names in English whatever the device language; at
            // most one result is asked for.
            List<Address> found = new Geocoder(instance().appContext, Locale.ENGLISH).getFromLocation(lat, lon, 1);
            return found == null || found.isEmpty() ? null : found.get(0).getCountryName();
        } catch (Exception e) {
            // Any exception reads the same as no result: null.
            return null;
        }
    }

    public static void notifyConsumer(BiConsumer consumer) {
        consumer.accept(instance(), instance().cart);
    }

    // ---- simple state

    /** The store of the basket: every cart item belongs to it. */
    public ServiceObject getCartService() {
        // Relies on addToCart keeping one store per basket, so the first line's store stands for
        // all. An empty basket, or a first line with no store, falls back to the store open now,
        // which may be null.
        return cart.isEmpty() || cart.get(0).service == null ? activeService : cart.get(0).service;
    }

    /** The location usable for requests: the address the user picked, else the exact one, else the current one. */
    public LatLng getValidLocation() {
        Location location = currentAddress == null ? null : currentAddress.getLocation();
        if (location != null) return new LatLng(location.getLatitude(), location.getLongitude());
        // May be null when no location is known yet.
        return exactCurrentLocation != null ? exactCurrentLocation : currentLocation;
    }

    /** Whether the app talks to the staging server (a setting kept by [AppEnvironment]). */
    public boolean isStaging() {
        return AppEnvironment.isStaging();
    }

    public void setStaging(boolean staging) {
        AppEnvironment.setStaging(staging);
    }

    public Locale getDefaultLocale() {
        return defaultLocale;
    }

    /** The home page shown now: the one opened from the home screen, else the main one. */
    public MarketHomePage getCurrentHomePage() {
        // A key that names no loaded page also falls back to the main page.
        MarketHomePage page = currentHomePage == null ? null : pages.get(currentHomePage);
        return page != null ? page : homePage;
    }

    /** The promised delivery time of the store, as shown to the user. */
    public String promiseTimeText() {
        // Needs appContext, which instance(Context) sets.
        return appContext.getString(R.string.promise_time_format, String.valueOf(promiseTime));
    }

    /** The server's alert for the screen [key], if any. */
    public Alerts getAlerts(String key) {
        for (Alerts alert : alerts) {
            // Alerts without a display type are skipped; the first match in the server's order
            // wins.
            if (alert.getDisplayType() != null && alert.getDisplayType().getKey().equals(key)) return alert;
        }
        return null;
    }

    public boolean isCartUsed() {
        return !cart.isEmpty();
    }

    public boolean isValidAddress() {
        // A null validity flag counts as invalid.
        return currentAddress != null && Boolean.TRUE.equals(currentAddress.isValidAddress());
    }

    public boolean isValidUser() {
        return UserInfo.Companion.isValid();
    }

    /** Whether the user's name is known (asked before age-restricted purchases). */
    public boolean hasDetails() {
        String name = UserInfo.Companion.getName();
        // The literal text "null" counts as no name, like a blank one.
        return !name.trim().isEmpty() && !"null".equals(name);
    }

    public boolean servicesLoaded() {
        return !servicesMap.isEmpty();
    }

    public boolean canSelectLanguage(Context context) {
        return context.getResources().getStringArray(R.array.supported_languages).length > 1;
    }

    public void clearDifferedLink() {
        differedLink = null;
        isDeferredLink = false;
        haveDeferredLinkToConsume.set(false);
        if (appContext != null) app.home.PreferenceStore.INSTANCE.removePreference(appContext, "differedLink"); // the stored copy would open it again on the next resume
    }

    // ---- addresses

    public void addLocation(AddressObject address) {
        // Walks backwards so that removing an entry does not shift those still to check. Every
        // saved address with the same code goes, so the new one replaces it and ends up last; an
        // address with a null code replaces nothing.
        for (int i = addresses.size() - 1; i >= 0; i--) {
            if (addresses.get(i).code != null && addresses.get(i).code.equals(address.code)) addresses.remove(i);
        }
        addresses.add(address);
    }

    public void addLocations(List<AddressObject> list) {
        if (list != null) for (AddressObject address : list) addLocation(address);
    }

    public List<AddressObject> getMyLocations() {
        return addresses;
    }

    public AddressObject findAddress(String code) {
        for (AddressObject address : addresses) {
            // A null code never matches.
            if (address.code != null && address.code.equals(code)) return address;
        }
        return null;
    }

    /** The saved address nearest to [location]. */
    public AddressObject findClosestLocation(Location location) {
        AddressObject closest = null;
        float best = Float.MAX_VALUE;
        for (AddressObject address : addresses) {
            Location l = address.getLocation();
            // Addresses without coordinates are skipped; when none has any, the result is null.
            // Distances are in metres, as Location.distanceTo gives them.
            if (l == null) continue;
            float d = location.distanceTo(l);
            if (d < best) {
                best = d;
                closest = address;
            }
        }
        return closest;
    }

    // ---- stores and products

    public ServiceObject findProviderById(String id) {
        return servicesMapById.get(id);
    }

    /** The store named [name] (its key, slug or name). */
    public ServiceObject findProviderByName(String name) {
        ServiceObject found = servicesMap.get(name);
        // The map key is tried first, then slug or name, compared exactly and with case, first
        // match in insertion order.
        if (found != null || name == null) return found;
        for (ServiceObject service : servicesMap.values()) {
            if (name.equals(service.slug) || name.equals(service.name)) return service;
        }
        return null;
    }

    public MenuItemObject findMenuItemById(String id) {
        return productsMap.get(id);
    }

    public MenuCategoryObject findMenuCategoryById(String id) {
        return collectionsMap.get(id);
    }

    /** The catalog's copy of [product] (with its age-restriction data), else [product] itself. */
    public MenuItemObject findPMIProduct(MenuItemObject product) {
        if (product == null) return null;
        MenuItemObject found = productsMap.get(product.id);
        // Falls back to the object given when the catalog lacks its id.
        return found != null ? found : product;
    }

    public MenuCategoryObject getCategoryForTitle(String title) {
        for (MenuCategoryObject category : collectionsMap.values()) {
            // The first case-insensitive label match in insertion order.
            if (category.label != null && category.label.equalsIgnoreCase(title)) return category;
        }
        return null;
    }

    public MenuCategoryObject getGroupForId(ServiceObject service, String groupId) {
        // The store's own categories win over the app-wide map for the same id.
        if (service != null && service.categories != null) {
            for (MenuCategoryObject category : service.categories) {
                if (category.id != null && category.id.equals(groupId)) return category;
            }
        }
        return collectionsMap.get(groupId);
    }

    /** The products of [service] (any store when null) in the (sub)category [categoryId]. */
    public List<MenuItemObject> getProductsForSubcategory(ServiceObject service, String categoryId) {
        List<MenuItemObject> result = new ArrayList<>();
        for (MenuItemObject item : productsMap.values()) {
            // With a store given, products without a store are left out; a null category id
            // matches nothing.
            boolean sameStore = service == null || (item.service != null && service.id.equals(item.service.id));
            if (sameStore && categoryId != null && categoryId.equals(item.category)) result.add(item);
        }
        return result;
    }

    /** Other products of the subcategory of [product]. */
    public List<MenuItemObject> getProductsFromSameSubCategory(MenuItemObject product) {
        List<MenuItemObject> result = getProductsForSubcategory(product.service, product.category);
        // Drops product itself from the list built for its own subcategory.
        result.remove(product);
        return result;
    }

    /** Other products of the category that holds the subcategory of [product]. */
    public List<MenuItemObject> getProductsFromSameCategory(MenuItemObject product) {
        Set<String> ids = new HashSet<>();
        for (MenuCategoryObject category : collectionsMap.values()) {
            if (category.subcategories == null) continue;
            for (MenuCategoryObject sub : category.subcategories) {
                // Each category that lists the product's subcategory adds its own id and all its
                // subcategories' ids, so sibling subcategories count as the same category: a
                // product in Milk under Dairy, beside Cheese, yields Dairy, Milk and Cheese.
                if (sub.id != null && sub.id.equals(product.category)) {
                    ids.add(category.id);
                    for (MenuCategoryObject s : category.subcategories) ids.add(s.id);
                }
            }
        }
        // No parent found: the product's own subcategory, within its store, is used instead.
        if (ids.isEmpty()) return getProductsFromSameSubCategory(product);
        List<MenuItemObject> result = new ArrayList<>();
        for (MenuItemObject item : productsMap.values()) {
            // Compared by reference, so only this very object is left out; unlike the subcategory
            // lookup, products of every store are taken.
            if (item != product && ids.contains(item.category)) result.add(item);
        }
        return result;
    }

    /** The user's favourite products of the store with the third-party id [uid]. */
    public List<MenuItemObject> getMenuItemsByThirdPartyUid(String uid) {
        ServiceObject service = servicesMapThirdPartyUid.get(uid);
        List<MenuItemObject> result = new ArrayList<>();
        // Only favourites are searched; an unknown id gives an empty list.
        if (service != null) for (MenuItemObject item : favoritesProducts) {
            if (item.service != null && service.id.equals(item.service.id)) result.add(item);
        }
        return result;
    }

    /** Groups of [service] holding products not yet in the basket. */
    public List<MenuCategoryObject> getRecommendedGroupsOnBasket(ServiceObject service) {
        List<MenuCategoryObject> result = new ArrayList<>();
        if (service == null || service.categories == null) return result;
        for (MenuCategoryObject group : service.categories) {
            for (MenuItemObject item : getProductsForSubcategory(service, group.id)) {
                // A group counts as soon as one of its products is missing from the basket; the
                // break adds each group once.
                if (!cart.contains(item)) {
                    result.add(group);
                    break;
                }
            }
        }
        return result;
    }

    public List<MenuItemObject> getRecommendedProduct() {
        return recommendedProducts;
    }

    /** The image the home page gives the collection [label]. */
    public String getCategoryImageFromHomePageItems(String label) {
        // Only the main home page is searched, not the pages opened from it; the first
        // case-insensitive label match gives the image.
        for (Object block : homePage.getItems()) {
            if (!(block instanceof HomePageCategoryBean)) continue;
            for (HomePageItemBean item : ((HomePageCategoryBean) block).getItems()) {
                if (item.getItemLabel() != null && item.getItemLabel().equalsIgnoreCase(label)) return item.getItemImageUrl();
            }
        }
        return null;
    }

    /** The stores of the user's favourite products. */
    public void buildFavorites() {
        favorites.clear();
        for (ServiceObject service : servicesMap.values()) {
            for (MenuItemObject item : favoritesProducts) {
                if (item.service != null && service.id.equals(item.service.id)) {
                    favorites.add(service);
                    // The break keeps each store once, in servicesMap order.
                    break;
                }
            }
        }
    }

    public void buildFavoriteStores() {
        favoriteStores.clear();
        for (ServiceObject service : servicesMap.values()) {
            if (service.isFavoriteStore) favoriteStores.add(service);
        }
    }

    public void initializeProducts(List<?> items, boolean clear) {
        // clear empties only productsMap; favourites found earlier stay.
        if (clear) productsMap.clear();
        // Entries that are not MenuItemObject are skipped, and a repeated id replaces the earlier
        // product in the map.
        if (items != null) for (Object item : items) if (item instanceof MenuItemObject) {
            MenuItemObject product = (MenuItemObject) item;
            if (product.service == null) product.service = servicesMap.get(product.serviceSlug); // its store, read by the product screen and the basket
            productsMap.put(product.id, product);
            if (product.isFavorite && favoriteIds.add(product.id)) favoritesProducts.add(product); // the user's favourites, as the server marks them
        }
    }

    public void initializeCategories() {
        for (ServiceObject service : servicesMap.values()) {
            if (service.categories == null) continue;
            // An id shared by two stores keeps the later store's category; the map is not cleared
            // here.
            for (MenuCategoryObject category : service.categories) collectionsMap.put(category.id, category);
        }
    }

    // ---- deals

    /** Counts, for each product id, the live deals it takes part in (as trigger or discounted item). */
    public void addActiveDealCountToEachProduct() {
        activeDealCounts.clear();
        for (DiscountModel deal : dealsAndDiscounts) {
            if (!deal.isLive()) continue;
            // A set per deal, so a product that is both trigger and discounted item counts once
            // for that deal; a product in two live deals ends at 2.
            Set<String> ids = new HashSet<>();
            if (deal.getTriggerItems() != null) for (TriggerItem t : deal.getTriggerItems()) ids.add(t.getId());
            for (MenuItemObject p : deal.discountedProducts) ids.add(p.id);
            for (String id : ids) {
                Integer count = activeDealCounts.get(id);
                activeDealCounts.put(id, count == null ? 1 : count + 1);
            }
        }
    }

    /** Picks the basket-value deal (a deal on the basket total) out of the deals. */
    public void parseBasketValueDeal() {
        basketValueDeal = null;
        // Read from the basket, so this must run again after the basket changes; an empty basket
        // uses the active store.
        ServiceObject store = getCartService(); // the deal of the basket's store, when the deal covers it
        for (DiscountModel deal : dealsAndDiscounts) {
            // The first basket-value deal that lists the store is taken; none leaves
            // basketValueDeal null.
            if (deal.isBasketValue() && store != null && deal.getStores() != null) {
                for (co.dorrotro.dealdiscounts.model.Store covered : deal.getStores()) if (covered.getId() != null && covered.getId().equals(store.id)) {
                    basketValueDeal = deal;
                    return;
                }
            }
        }
    }

    /** Whether the basket-value deal covers the whole delivery fee. */
    public boolean isBasketValueDealFreeDelivery() {
        // Depends on deliveryPrice being current.
        return basketValueDeal != null && basketValueDeal.isFreeDeliveryCovered(deliveryPrice);
    }

    public boolean isBasketValueDealAddedToCart() {
        // True when the deal's line is in the basket.
        return basketValueDeal != null && dealExistsInCart(basketValueDeal, false).getSecond() > -1;
    }

    /** The cart item of [deal] and its position (-1 when the deal is not in the basket); [remove] takes it out. */
    public Pair<MenuItemObject, Integer> dealExistsInCart(DiscountModel deal, boolean remove) {
        for (int i = 0; i < cart.size(); i++) {
            MenuItemObject item = cart.get(i);
            // Only lines that are activated deal objects match, by deal id.
            if (item.isActivatedDealObject() && item.getDealObject() != null && deal.getId() != null
                    && deal.getId().equals(item.getDealObject().getId())) {
                // The removed line is still returned, with the index it had.
                if (remove) cart.remove(i);
                return new Pair<>(item, i);
            }
        }
        return new Pair<>(null, -1);
    }

    // ---- wallets

    public boolean walletHaveAmountForCurrency(List<WalletAccount> wallets, String currency) {
        for (WalletAccount wallet : wallets) {
            // ISO codes compare ignoring case, and a wallet counts only with a positive amount.
            if (currency != null && currency.equalsIgnoreCase(wallet.getCurrencyIso())
                    && wallet.getAmount() != null && wallet.getAmount() > 0) return true;
        }
        return false;
    }

    /** The wallet in [primaryCurrency] (else the tenant's currency) is the primary one. */
    public void markWalletsAsPrimaryOrSecondary(String primaryCurrency) {
        String primary = primaryCurrency != null ? primaryCurrency : tenantCurrency;
        for (WalletAccount wallet : userWallets) {
            // Every wallet in that currency is marked primary and the rest secondary; with no
            // currency known, none is primary.
            wallet.setPrimaryWallet(primary != null && primary.equalsIgnoreCase(wallet.getCurrencyIso()));
        }
    }

    // ---- basket

    public double calculateSubtotal() {
        // applyDeals must run first: it resets the deal prices and rewrites the bundles line's
        // quantity and price, which the loop below reads.
        double total = 0.0, saved = applyDeals();
        int count = 0;
        for (MenuItemObject item : cart) {
            total += item.getTotalPrice() * item.itemsOrdered; // with its paid choices
            count += item.itemsOrdered;
        }
        // Lines of 2 × 5.00 and 1 × 3.00 with 1.00 of deals give a subtotal of 12.00 and a count
        // of 3.
        total -= saved;
        subtotalPrice = total;
        itemCount = count;
        return total;
    }

    /** The live product deals on the basket, as the server prices the order: each time a deal's trigger products reach its trigger
     *  quantity, up to its cap of its discounted products (a tier deal's: the cheapest of its triggers) take its discount; such a line
     *  gets its deal price. Returns what they take off. */
    private double applyDeals() {
        double saved = 0;
        // Cleared first so a line no deal reaches this time keeps no earlier deal price.
        for (MenuItemObject item : cart) item.dealPrice = null;
        for (MenuItemObject item : cart) if (item.isBundlesContainer(false)) { // the bundles line: each bundle's products at the bundle's price
            double full = 0, priced = 0;
            // The line's quantity and price are rebuilt from its bundles on each call.
            item.itemsOrdered = 0;
            for (DiscountModel bundle : item.bundles) {
                // A bundle's full price: its products' prices times their quantities, times how
                // many of that bundle are chosen.
                for (MenuItemObject p : bundle.triggerProducts) full += p.getTotalPrice() * p.itemsOrdered * bundle.getBundleSelectedCount();
                priced += bundle.getTotalPrice(true);
                item.itemsOrdered += bundle.getBundleSelectedCount();
            }
            // The unit price is set so that quantity times price gives full. One bundle of a 4.00
            // and a 6.00 product chosen twice gives full 20.00, quantity 2 and price 10.00; if the
            // bundle's total comes to 16.00, 4.00 is saved.
            item.price = item.itemsOrdered == 0 ? 0 : full / item.itemsOrdered;
            item.dealPrice = new CalculateBasketProductItem(item.id, item.label, item.itemsOrdered, item.price, full, priced);
            saved += full - priced;
        }
        for (DiscountModel deal : dealsAndDiscounts) {
            // Basket-value and bundle deals are not applied in this loop, and a deal without
            // triggers has nothing to count.
            if (!deal.isLive() || deal.isBasketValue() || deal.isBundle() || deal.getTriggerItems() == null) continue;
            // The deal turns the trigger units in the basket into the number of units it
            // discounts.
            int units = deal.discountedUnits(triggeredUnits(deal));
            List<MenuItemObject> discounted = new ArrayList<>();
            for (MenuItemObject item : cart) {
                if (deal.isTierDeal()) { for (TriggerItem t : deal.getTriggerItems()) if (item.id.equals(t.getId())) discounted.add(item); }
                else if (deal.getDiscountItems() != null) for (DiscountItem d : deal.getDiscountItems()) if (item.id.equals(d.getId())) discounted.add(item);
            }
            // Tier deals discount their cheapest trigger lines first.
            if (deal.isTierDeal()) discounted.sort(java.util.Comparator.comparingDouble(MenuItemObject::getTotalPrice));
            for (MenuItemObject item : discounted) {
                // Once the units are spent, later lines keep their prices.
                if (units <= 0) continue;
                // A line takes as many of the remaining units as it holds.
                int n = Math.min(units, item.itemsOrdered);
                units -= n;
                double unit = item.getTotalPrice(), line = unit * item.itemsOrdered;
                // The cut is n units times the whole unit price for a free product, else times the
                // unit's price drop, rounded to cents. Three at 2.50 with one free unit: cut 2.50,
                // so the 7.50 line gets a deal total of 5.00.
                double cut = Math.round(100 * n * (deal.isFreeProduct() ? unit : unit - item.getItemPriceWithDiscounts(deal.isPercentage(), deal.getDiscountValue() == null ? 0 : deal.getDiscountValue()))) / 100.0;
                item.dealPrice = new CalculateBasketProductItem(item.id, item.label, item.itemsOrdered, unit, line, line - cut);
                saved += cut;
            }
        }
        return saved;
    }

    /** "3 items". */
    public String getItemCount(Context context) {
        int count = 0;
        for (MenuItemObject item : cart) count += item.itemsOrdered;
        // Recounted from the basket rather than read from itemCount; without a context only the
        // number is returned.
        if (context == null) return String.valueOf(count);
        // A count of 1 takes the singular string.
        return count + " " + context.getString(count == 1 ? R.string.item : R.string.items);
    }

    public String getCurrencySymbol(Context context) {
        // The store open now comes before the tenant; with no symbol known at all, the result is
        // empty.
        if (activeService != null && activeService.currency != null && activeService.currency.getSymbol() != null) {
            return activeService.currency.getSymbol();
        }
        return tenantCurrencySymbol != null ? tenantCurrencySymbol : "";
    }

    /** Whether amounts in [currency] (symbol or ISO code) are shown without decimals. */
    public boolean hideDecimals(Context context, String currency) {
        // The tenant's currency is matched first, by symbol or ISO code; its null setting means
        // decimals are shown.
        if (currency != null && (currency.equals(tenantCurrencySymbol) || currency.equals(tenantCurrency))) {
            return Boolean.TRUE.equals(tenantCurrencyHideDecimals);
        }
        if (activeService == null || activeService.currency == null || currency == null) return false;
        boolean same = currency.equals(activeService.currency.getSymbol()) || currency.equals(activeService.currency.getIso());
        // Any other currency hides decimals only when it is the active store's currency and that
        // store says so.
        return same && Boolean.TRUE.equals(activeService.currency.getHideDecimals());
    }

    public String getSubTotal(Context context) {
        String iso = activeService == null || activeService.currency == null ? tenantCurrency : activeService.currency.getIso();
        return Utilities.getCurrencyFormat(context, iso, hideDecimals(context, iso), false).format(subtotalPrice);
    }

    /** The subtotal in US dollars, at the exchange rate of the dual-currency country. */
    public String getSubTotalUSDStr() {
        double rate = exchangeRate == null ? 0.0 : exchangeRate;
        String iso = activeService == null || activeService.currency == null ? tenantCurrency : activeService.currency.getIso(); // the subtotal's currency
        // 150,000 at a rate of 15,000 gives "$10.00"; a USD subtotal, or a missing or non-positive
        // rate, is shown unconverted. The model's locale sets the decimal separator.
        return String.format(locale, "$%.2f", rate > 0 && !"USD".equalsIgnoreCase(iso) ? subtotalPrice / rate : subtotalPrice);
    }

    public boolean hasVariablePrice() {
        for (MenuItemObject item : cart) if (item.hasVariablePrice) return true;
        return false;
    }

    /** Promos don't apply to a basket of virtual items only, unless the server allows it. */
    public boolean areAllItemsVirtualAndPromoDisabled() {
        // An empty basket never blocks promos.
        if (enablePromoOnVirtualItem || cart.isEmpty()) return false;
        for (MenuItemObject item : cart) if (!item.isVirtual) return false;
        return true;
    }

    public void clearPromoCode() {
        promo = null;
        hasPromoCodeRedeemed = false;
    }

    /** Recounts the basket (the screens that call it on a cart update must not be told again). */
    public void calculateBasket() {
        calculateSubtotal();
        // Cleared here as clearCart also does, so no earlier parameters stay with the recounted
        // basket.
        previousCalculateBasketParam = null;
    }

    /** Checks an age-restricted product before it goes into the basket: asks for consent when needed. */
    public boolean checkPMIItem(Context context, MenuItemObject product, Object callback) {
        // No check for products not marked restricted (null counts as not), for users already
        // cleared, or once consent has been given.
        if (!Boolean.TRUE.equals(product.isPMIItem) || isPMIUser || pmiConsentGiven) return true;
        if (context instanceof MyAppCompatActivity) {
            // The form is shown only from a MyAppCompatActivity; either way the caller hears false
            // and nothing is added here.
            ViewRouter.Companion.getInstance().displayConsentForm((MyAppCompatActivity) context, null, product.id, false, false, true);
        }
        notify(callback, false);
        return false;
    }

    public boolean addToCart(Context context, MenuItemObject product) {
        // One more of the product.
        return addToCart(context, product, product.itemsOrdered + 1, null, null);
    }

    /** Puts [product] in the basket at the quantity a deal screen has set on it. */
    public boolean addToCart(Context context, MenuItemObject product, boolean increased, CollectionData collectionData, Integer position, Object callback) {
        // Passes the quantity already set on product by the deal screen.
        return addToCart(context, product, product.itemsOrdered, collectionData, callback);
    }

    /**
     * Sets the ordered quantity of [product]; 0 removes it. One basket holds one store's products:
     * a product of another store asks first to clear the basket.
     */
    public boolean addToCart(Context context, MenuItemObject product, int quantity, CollectionData collectionData, Object callback) {
        ServiceObject service = getCartService();
        // Only a positive quantity is checked, so lowering to 0 always passes and a line can
        // always be removed.
        if (quantity > 0 && !cart.isEmpty() && service != null && product.service != null && !product.service.id.equals(service.id)) {
            ViewRouter.Companion.getInstance().warnConfirm(context, R.string.clear_basket_message_verification, () -> {
                clearCart(true);
                // After the user confirms, the basket is emptied and saved and the same call runs
                // again; the caller has meanwhile been told false and may hear again from the
                // retry.
                addToCart(context, product, quantity, collectionData, callback);
                return Unit.INSTANCE;
            });
            notify(callback, false);
            return false;
        }
        Integer available = inventory.get(product.id);
        // Only raising a quantity is checked against stock. With 3 in stock and 3 ordered, asking
        // 4 is refused; lowering always passes.
        if (quantity > product.itemsOrdered && available != null && quantity > available) {
            notify(callback, false);
            return false;
        }
        // A negative quantity clamps to 0, which removes the line.
        product.itemsOrdered = Math.max(quantity, 0);
        if (product.itemsOrdered == 0) cart.remove(product);
        else if (!cart.contains(product)) cart.add(product);
        // Repriced before saving and before the cart update is posted, so listeners read the new
        // totals. context must not be null here.
        calculateSubtotal();
        saveCartToStorage(context.getApplicationContext());
        EventManager.Companion.getInstance().updateCart();
        notify(callback, true);
        return true;
    }

    /** Like [addToCart], checking first that an age-restricted product may be bought. */
    public boolean addToCartProduct(Context context, MenuItemObject product, int quantity, CollectionData collectionData, Object callback) {
        // A null context falls back to the application context.
        Context ctx = context != null ? context : appContext;
        // Consent is checked only when the quantity rises.
        if (quantity > product.itemsOrdered && !checkPMIItem(ctx, product, callback)) return false;
        // Read before addToCart, which overwrites itemsOrdered and would make the comparison false
        // afterwards.
        boolean more = quantity > product.itemsOrdered;
        if (!addToCart(ctx, product, quantity, collectionData, callback)) return false;
        // Deal products are offered only when adding from a deal's collection.
        if (more && collectionData != null && collectionData.getType() == CollectionData.Type.DEAL) offerDealProducts(product, collectionData.getId());
        return true;
    }

    /** A trigger product of the deal [dealId], added on its product page, that completes the deal offers the deal's discounted
     *  products to pick (MainActivity's deal dialog). */
    private void offerDealProducts(MenuItemObject product, String dealId) {
        for (DiscountModel deal : dealsAndDiscounts) {
            // Only the live choice-or-discount deal with this id that has discounted products and
            // triggers is considered.
            if (!deal.isLive() || !deal.isChoiceOrDiscount() || deal.discountedProducts.isEmpty() || deal.getTriggerItems() == null || !deal.getId().equals(dealId)) continue;
            boolean trigger = false;
            for (TriggerItem t : deal.getTriggerItems()) trigger |= product.id.equals(t.getId());
            int triggered = triggeredUnits(deal);
            // Offered each time the triggered count reaches a multiple of the trigger quantity:
            // with 2, the popup shows at 2 and 4 but not 3. max(1, …) keeps a quantity of 0 from
            // dividing by zero. The popup gets a new DiscountModel built from the deal.
            if (trigger && triggered > 0 && triggered % Math.max(1, deal.getTriggerQuantity()) == 0)
                EventManager.Companion.getInstance().showDealYProductsPopup(new DiscountModel(deal));
        }
    }

    /** Sets how many of the bundle [deal] the basket holds: the bundles are one cart line (the bundles container, first made here,
     *  gone with its last bundle), named after its bundle when it holds one. */
    public void setBundleInCart(Context context, DiscountModel deal, int count) {
        MenuItemObject container = null;
        // The last bundles line found is used.
        for (MenuItemObject item : cart) if (item.isBundlesContainer(false)) container = item;
        if (container == null) {
            container = new MenuItemObject();
            container.id = "bundles";
            // The line takes the store of the deal's first trigger product, so getCartService can
            // read it while the line stands first.
            container.service = deal.triggerProducts.isEmpty() ? null : deal.triggerProducts.get(0).service;
            container.bundles = new ArrayList<>();
            container.extraTagsMap.put(2, container.bundles);
            // Put at the top of the basket.
            cart.add(0, container);
        }
        deal.setBundleSelectedCount(count);
        // Removed and added back so the deal is listed once, at the end; a count of 0 leaves it
        // out.
        container.bundles.remove(deal);
        if (count > 0) container.bundles.add(deal);
        // With its last bundle gone, the line goes too.
        if (container.bundles.isEmpty()) cart.remove(container);
        else container.label = container.bundles.size() == 1 ? container.bundles.get(0).getLabel() : context.getString(R.string.bundle_deals_title);
        calculateSubtotal();
        saveCartToStorage(context.getApplicationContext());
        EventManager.Companion.getInstance().updateCart();
    }

    /** How many of [deal]'s trigger products the basket holds. */
    private int triggeredUnits(DiscountModel deal) {
        int triggered = 0;
        // Triggers A and B with A × 2 and B × 1 in the basket give 3. Callers must make sure
        // getTriggerItems is not null.
        for (TriggerItem t : deal.getTriggerItems()) for (MenuItemObject item : cart) if (item.id.equals(t.getId())) triggered += item.itemsOrdered;
        return triggered;
    }

    public void removeItemFromCart(MenuItemObject product, boolean save) {
        product.itemsOrdered = 0;
        cart.remove(product);
        cartToBeUpdated.remove(product);
        calculateSubtotal();
        // save false leaves the stored basket as it was, though the cart update below is still
        // posted.
        if (save) saveCartToStorage(appContext);
        EventManager.Companion.getInstance().updateCart();
    }

    /** Resets the ordered quantity of the catalog's copy of [product]. */
    public void removeProductItemOrderedFromProductMap(MenuItemObject product, boolean reset) {
        MenuItemObject item = productsMap.get(product.id);
        // reset false changes nothing.
        if (item != null && reset) item.itemsOrdered = 0;
    }

    public void clearCart(boolean save) {
        // Lines are the product objects, so their quantities are zeroed before the list is emptied
        // and anything else referring to them reads 0.
        for (MenuItemObject item : cart) item.itemsOrdered = 0;
        for (DiscountModel deal : dealsAndDiscounts) if (deal.isBundle()) { deal.setBundleSelectedCount(0); deal.setOrderedCount(0); } // none of a bundle left
        cart.clear();
        cartToBeUpdated.clear();
        basketValueDealTriggered = false;
        previousCalculateBasketParam = null;
        // Recounting an empty basket sets subtotal and item count to 0.
        calculateSubtotal();
        if (save) saveCartToStorage(appContext);
        EventManager.Companion.getInstance().updateCart();
    }

    /** Asks to clear the basket (to shop in another store); [callback] learns the answer. */
    public void displayClearCart(MainActivity activity, Object callback, boolean save) {
        // callback is called only from the confirm action, with true.
        ViewRouter.Companion.getInstance().warnConfirm(activity, R.string.clear_basket_message_verification, () -> {
            clearCart(true);
            notify(callback, true);
            return Unit.INSTANCE;
        });
    }

    /** Keeps the basket (product ids and quantities) for the next start. */
    public void saveCartToStorage(Context context) {
        if (context == null) return;
        Map<String, Integer> quantities = new LinkedHashMap<>();
        // Only ids and quantities are kept, in basket order, such as {"p1":2,"p7":1}; deal prices
        // are worked out again on load.
        for (MenuItemObject item : cart) quantities.put(item.id, item.itemsOrdered);
        context.getSharedPreferences(CART_PREFS, Context.MODE_PRIVATE).edit()
                .putString(CART_KEY, new Gson().toJson(quantities)).apply();
    }

    /** Puts back the basket kept by [saveCartToStorage], with the products loaded now. */
    public void loadCartFromStorage() {
        // appContext must already be set.
        SharedPreferences prefs = appContext.getSharedPreferences(CART_PREFS, Context.MODE_PRIVATE);
        String json = prefs.getString(CART_KEY, null);
        // With no saved basket the current one stays as it is.
        if (json == null) return;
        Map<String, Integer> quantities = new Gson().fromJson(json, new TypeToken<Map<String, Integer>>() { }.getType());
        if (quantities == null) return;
        // Products must be loaded first: ids are looked up in productsMap, and unknown ids or
        // quantities of 0 or less are dropped. Gson keeps the JSON order, so lines come back in
        // basket order.
        cart.clear();
        for (Map.Entry<String, Integer> entry : quantities.entrySet()) {
            MenuItemObject item = productsMap.get(entry.getKey());
            if (item != null && entry.getValue() != null && entry.getValue() > 0) {
                item.itemsOrdered = entry.getValue();
                cart.add(item);
            }
        }
        // The restored basket is repriced, but it is not saved again and no cart update is posted.
        calculateSubtotal();
    }

    /** Items of a reordered purchase that could not be put back in the basket, kept for the basket to report. */
    public final List<MissingItem> deferredMissingItems = new ArrayList<>();

    public boolean isCartEmpty() {
        return cart.isEmpty();
    }

    public void deferMissingItems(List<MissingItem> missingItems) {
        deferredMissingItems.clear();
        // Null entries are dropped, and the earlier list is replaced.
        for (MissingItem item : missingItems) if (item != null) deferredMissingItems.add(item);
    }

    public void clearDefferedMissingItems() {
        deferredMissingItems.clear();
    }

    /** Takes the items the server reports unavailable out of the basket and tells the user which, with how many are left; the first
     *  of them that has alternatives is offered them in the out-of-stock sheet once the message is read
     *  (MainActivity.showMissingItems, the event of EventManager.showMissingItems, calls it: no re-post). */
    public void displayMissingItems(MyAppCompatActivity activity, List<MissingItem> missingItems) {
        // Nothing happens for a null or empty list.
        if (missingItems == null || missingItems.isEmpty()) return;
        Set<String> ids = new HashSet<>();
        StringBuilder message = new StringBuilder();
        for (MissingItem missing : missingItems) {
            ids.add(missing.getId());
            // One line per missing item, joined with line breaks.
            message.append(message.length() > 0 ? "\n" : "").append(appContext.getString(R.string.missing_item_left, missing.getLabel(), missing.getRemainingQuantity()));
        }
        MenuItemObject withAlternatives = null;
        // Walks a copy because removeItemFromCart changes the basket; each removal saves and posts
        // a cart update.
        for (MenuItemObject item : new ArrayList<>(cart)) {
            if (!ids.contains(item.id)) continue;
            removeItemFromCart(item, true);
            if (withAlternatives == null && item.alternativeItems != null && !item.alternativeItems.isEmpty()) withAlternatives = item;
        }
        // With no live activity the items are still removed, but nothing is shown.
        if (activity == null || activity.isFinishing()) return;
        // A final copy for the lambda below.
        MenuItemObject offered = withAlternatives;
        co.dorrotro.DialogWithMessageAndButton told = new co.dorrotro.DialogWithMessageAndButton(activity, true, co.dorrotro.DialogWithMessageAndButton.ButtonType.OK,
                activity.getString(R.string.missing_items_title), activity.getString(R.string.ok), activity.getString(R.string.cancel), read -> {
            // Only a confirmed read, with the activity still alive, opens the sheet for the first
            // removed item that had alternatives.
            if (Boolean.TRUE.equals(read) && offered != null && !activity.isFinishing()) {
                co.dorrotro.fragments.OosSheetFragment sheet = new co.dorrotro.fragments.OosSheetFragment();
                sheet.setMenuItem(offered);
                sheet.show(activity.getSupportFragmentManager(), "OOS");
            }
            return Unit.INSTANCE;
        });
        told.setMessage(message.toString());
        told.show();
    }

    // ---- user

    /** Keeps the push token (sent with the user's requests) and sends it now when signed in. */
    public void updateToken(Context context, String token) {
        // Null or empty tokens are ignored.
        if (token == null || token.isEmpty()) return;
        SharedPrefs.put(token, "token");
        // The credibility check runs only for a signed-in user, and this method does not wait for
        // its result.
        if (isValidUser()) Api.Companion.getInstance().checkCredibility(context, () -> Unit.INSTANCE);
    }

    private static void notify(Object callback, boolean success) {
        // The first matching type wins; any other object, null included, is ignored.
        if (callback instanceof ProductFragment.AddToCartCallback) {
            ((ProductFragment.AddToCartCallback) callback).onCartUpdated(success);
        } else if (callback instanceof ResultCallback) {
            ((ResultCallback) callback).onResult(success);
        } else if (callback instanceof ItemSelectionCallback) {
            ((ItemSelectionCallback) callback).onItemSelected(success);
        }
    }

    // ---- results of the consent and name dialogs that come before adding a product to the basket

    private static void callback(ProductFragment.AddToCartCallback cb, Boolean success) {
        // A null success counts as false; with no callback nothing happens.
        if (cb != null) cb.onCartUpdated(Boolean.TRUE.equals(success));
    }

    public static void notifyAddToCart(ServicesModel model, ProductFragment.AddToCartCallback cb, Boolean success) {
        // This and the three handlers below all pass success on to cb, null read as false.
        callback(cb, success);
    }

    public static void notifyCartUpdated(ServicesModel model, ProductFragment.AddToCartCallback cb, Boolean success) {
        callback(cb, success);
    }

    public static void onAddToCartResult(ServicesModel model, ProductFragment.AddToCartCallback cb, Boolean success) {
        callback(cb, success);
    }

    public static void handleProductCallbackResult(ServicesModel model, ProductFragment.AddToCartCallback cb, Boolean success) {
        callback(cb, success);
    }

    public static void onItemSelectionResult(ServicesModel model, ItemSelectionCallback cb, Boolean success) {
        // cb hears only of a success.
        if (cb != null && Boolean.TRUE.equals(success)) cb.onItemSelected(success);
    }

    /** Consent answered in a prompt ([input] the birth date or name given): remember it. */
    private static boolean consent(String input, Boolean given) {
        ServicesModel model = instance();
        // A refusal sets pmiConsentNotGiven without clearing an earlier pmiConsentGiven; true
        // comes back only for an explicit true.
        if (Boolean.TRUE.equals(given)) model.pmiConsentGiven = true;
        else model.pmiConsentNotGiven = true;
        return Boolean.TRUE.equals(given);
    }

    public static void onInputConfirmed(Context context, ProductFragment.AddToCartCallback cb, String input, Boolean checked) {
        // These three prompt answers all record the consent and pass it on to cb.
        callback(cb, consent(input, checked));
    }

    public static void onCartPromptConfirmed(Context context, ProductFragment.AddToCartCallback cb, String input, Boolean checked) {
        callback(cb, consent(input, checked));
    }

    public static void onCartPromptAccepted(Context context, ProductFragment.AddToCartCallback cb, String input, Boolean checked) {
        callback(cb, consent(input, checked));
    }

    public static void handleInputConfirm(Context context, ItemSelectionCallback cb, String input, Boolean checked) {
        // cb hears true only when consent is given; a refusal sends nothing.
        if (consent(input, checked) && cb != null) cb.onItemSelected(true);
    }

    public static void onPromptConfirmed(ServicesModel model, String label, Context context, MenuItemObject item,
                                         ItemSelectionCallback cb, MenuItemObject extra, String input, Boolean checked) {
        // With consent, one more of item is added; cb gets the item only when the add succeeds.
        if (consent(input, checked) && model.addToCart(context, item, item.itemsOrdered + 1, null, null) && cb != null) {
            cb.onItemSelected(item);
        }
    }

    public static void onServiceInputConfirmed(ServicesModel model, String label, Context context, MenuItemObject item, Integer position,
                                               CollectionData collectionData, Boolean enabled, ProductFragment.AddToCartCallback cb,
                                               String input, Boolean checked) {
        // A refused consent tells cb false.
        if (consent(input, checked)) model.addToCart(context, item, quantity(item, position), collectionData, cb);
        else callback(cb, false);
    }

    public static void onCartInputConfirmed(ServicesModel model, String label, Context context, MenuItemObject item, Integer position,
                                            CollectionData collectionData, Boolean enabled, ProductFragment.AddToCartCallback cb,
                                            String input, Boolean checked) {
        onServiceInputConfirmed(model, label, context, item, position, collectionData, enabled, cb, input, checked);
    }

    private static int quantity(MenuItemObject item, Integer position) {
        // A non-null position is taken as the quantity, so 3 orders 3; null orders one more than
        // now.
        return position != null ? position : item.itemsOrdered + 1;
    }

    /** The user's full name entered for the age-restricted registration: register, then add the product. */
    private static void nameThenAdd(Context context, ServicesModel model, MenuItemObject item, Integer quantity,
                                    CollectionData collectionData, String name, ResultCallback done) {
        // fullName is set before the request is made, and isRegisterUserAPICalled is reset.
        model.fullName = name;
        model.isRegisterUserAPICalled = false;
        Api.Companion.getInstance().pmiRegisterUser(context, response -> {
            // When the answer arrives, consent is recorded and the product added, whatever the
            // answer holds.
            model.pmiConsentGiven = true;
            // done gets the Boolean the add returned.
            done.onResult(model.addToCart(context, item, quantity(item, quantity), collectionData, null));
            return Unit.INSTANCE;
        });
    }

    public static void onNameEnteredForCart(Context context, ProductFragment.AddToCartCallback cb, CollectionData collectionData,
                                            MenuItemObject item, ServicesModel model, Boolean enabled, Integer position, String name) {
        // The result is cast back to Boolean for cb.
        nameThenAdd(context, model, item, position, collectionData, name, r -> callback(cb, (Boolean) r));
    }

    public static void onNameEnteredForCartItem(Context context, ProductFragment.AddToCartCallback cb, CollectionData collectionData,
                                                MenuItemObject item, ServicesModel model, Boolean enabled, Integer position, String name) {
        nameThenAdd(context, model, item, position, collectionData, name, r -> callback(cb, (Boolean) r));
    }

    public static void onNameEnteredForCartService(Context context, ProductFragment.AddToCartCallback cb, CollectionData collectionData,
                                                   MenuItemObject item, ServicesModel model, Boolean enabled, Integer position, String name) {
        nameThenAdd(context, model, item, position, collectionData, name, r -> callback(cb, (Boolean) r));
    }

    private static void selected(ItemSelectionCallback cb, MenuItemObject item, Object added) {
        // cb gets the item only when the add returned true.
        if (cb != null && Boolean.TRUE.equals(added)) cb.onItemSelected(item);
    }

    public static void onNameEnteredForService(Context context, CollectionData collectionData, MenuItemObject item, ServicesModel model,
                                               Boolean enabled, Integer position, String name, ItemSelectionCallback cb) {
        nameThenAdd(context, model, item, position, collectionData, name, r -> selected(cb, item, r));
    }

    public static void onNameEnteredForCollection(Context context, CollectionData collectionData, MenuItemObject item, ServicesModel model,
                                                  Boolean enabled, Integer position, String name, ItemSelectionCallback cb) {
        nameThenAdd(context, model, item, position, collectionData, name, r -> selected(cb, item, r));
    }

    public static void onNameEnteredForMenuItem(Context context, CollectionData collectionData, MenuItemObject item, ServicesModel model,
                                                Boolean enabled, Integer position, String name, ItemSelectionCallback cb) {
        nameThenAdd(context, model, item, position, collectionData, name, r -> selected(cb, item, r));
    }

    public static void onNameEnteredForSelection(Context context, CollectionData collectionData, MenuItemObject item, ServicesModel model,
                                                 Boolean enabled, Integer position, String name, ItemSelectionCallback cb) {
        nameThenAdd(context, model, item, position, collectionData, name, r -> selected(cb, item, r));
    }

    /** The full name the user gave: kept and saved to the profile. */
    public static void submitFullName(ServicesModel model, String name) {
        model.fullName = name;
        // Only the name is sent; the other profile fields go as null.
        Api.Companion.getInstance().updateUserDetails(model.appContext, name, null, null, null, null, () -> Unit.INSTANCE);
    }

    public static void onFullNameEntered(ServicesModel model, String name) {
        // Same as submitFullName.
        submitFullName(model, name);
    }
}
