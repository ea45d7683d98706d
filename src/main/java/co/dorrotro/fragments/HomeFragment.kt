/*
 * Drives the home screen: it settles on a delivery address or a device location, posts a services
 * request built from those coordinates, and shows the returned home page in two lists, one for
 * browsing and one for search results. Control runs from onViewCreated through checkAddressSetup
 * or initLocation into fetchServices, whose background task reports back through a listener
 * object. The shared ServicesModel holds the current address, the loaded services and the home
 * page, and every step reads and writes it. EventBus events, received only between onStart and
 * onStop, trigger reloads, address changes, cuisine filtering and cart refreshes. LiveData
 * observers tied to the view lifecycle handle currency, loading, country and widget updates, and
 * most methods need binding and progressDialog to be set first.
 */
package co.dorrotro.fragments

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.CuisineAdapter
import ui.HomeListAdapter
import callbacks.LocationFallbackCallback
import co.dorrotro.AddressSelectedCallback
import co.dorrotro.MainActivity
import co.dorrotro.PaymentSessionCallback
import co.dorrotro.analytics.Segment
import co.dorrotro.api.Api
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.base.fragment.FragmentTypes
import co.dorrotro.databinding.HomeFragmentBinding
import co.dorrotro.libs.alertdialog.LiveScoreCallback
import co.dorrotro.pojos.Address
import co.dorrotro.pojos.AddressObject
import co.dorrotro.pojos.Country
import co.dorrotro.pojos.Cuisine
import co.dorrotro.pojos.services.HomePageCategoryBean
import co.dorrotro.pojos.services.HomePageItemBean
import co.dorrotro.pojos.RecentOrdersDto
import co.dorrotro.ramzanactivity.RamzanWidgetHandler
import co.dorrotro.ramzanactivity.WidgetApiRequestHandler
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.ui.model.ViewRouter
import co.dorrotro.utils.CommonUtils
import co.dorrotro.utils.CountryChangeCallback
import co.dorrotro.utils.CountryManager
import co.dorrotro.utils.HomeLoader as HomeLoadListener
import co.dorrotro.utils.MLinearLayoutManger
import co.dorrotro.utils.MarketRequestTask
import co.dorrotro.utils.Utilities
import co.dorrotro.utils.Worker
import com.google.gson.JsonObject
import currency.CurrencyRates
import currency.ExchangeResponse
import dailygift.DailyGiftDialog
import giftgame.GiftGameState
import app.callbacks.ActionClickListener
import app.callbacks.ViewActionClickListener
import app.callbacks.CredibilityCallback
import app.sysabex.DealArgsHandler
import app.home.DebouncedClickListener
import app.home.MessageDialog
import helpers.SharedPrefs as Preferences
import app.home.WorldCupBannerPresenter
import listeners.ActiveOrderClickListener
import app.callbacks.HomeSearchClickListener
import listeners.LoadingFlagCallback
import listeners.WalletClickListener
import location.LocationProvider
import app.ui.base.NavBarFragment
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Home tab fragment; the HOME type and the other constructor flags go to NavBarFragment unchanged.
 */
class HomeFragment : NavBarFragment(FragmentTypes.HOME, true, 0, true) {
    companion object {
        /**
         * Lives in the companion, so one flag starting at false is shared by every instance.
         * inventoryLoadingLiveData and stateLiveData return this same object, so a value posted
         * through any of the three names reaches both observers registered on loadingFlag in
         * onViewCreated.
         */
        val loadingFlag = MutableLiveData(false)
        val inventoryLoadingLiveData get() = loadingFlag
        @JvmField val stateLiveData = loadingFlag
        /**
         * Held in the companion object, so a single list is shared by all HomeFragment instances
         * and outlives any one view.
         */
        val cachedItems = ArrayList<Any>()
        /**
         * A DailyGiftDialog is shown on the fragment's context in both cases. Only a daily-gift
         * click first sets the gift button to its inactive tint. requireContext throws if the
         * fragment is not attached.
         */
        fun showLocationDialog(
            homeFragment: HomeFragment,
            isDailyGiftClick: Boolean,
        ) {
            if (isDailyGiftClick) {
                homeFragment.setDailyGiftActive(false)
                DailyGiftDialog(homeFragment.requireContext()).show()
            } else {
                DailyGiftDialog(homeFragment.requireContext()).show()
            }
        }
    }

    var sections: ArrayList<RecentOrdersDto>? = null
    var storedItems: ArrayList<Any>? = null
    var currentAddressObject: AddressObject? = null
    var ramzanWidgetHandler: RamzanWidgetHandler? = null
    /**
     * Assigned in onViewCreated and bound to the view lifecycle. Reading it earlier throws
     * UninitializedPropertyAccessException, and the Ramzan widget handler built later in
     * onViewCreated depends on it.
     */
    lateinit var worker: Worker
    /**
     * Created in onViewCreated from the host activity and a Worker bound to the view lifecycle; it
     * stays null until then.
     */
    var locationDialogHelper: GiftGameState? = null
    var loadingDialog: MessageDialog? = null
    lateinit var worldCupBannerHandler: WorldCupBannerPresenter

    /**
     * Declared inner, so its fragment property always returns the enclosing HomeFragment instance
     * that created it.
     */
    inner class CountryPair(
        val previousSelectedCountry: Country,
        currentSelectedCountry: Country,
    ) { val fragment: HomeFragment get() = this@HomeFragment }

    /** A change of the selected country: the previous one is kept (to go back to it) and the services are reloaded. */
    class CountryChangeHandler(val fragment: HomeFragment) {
        /**
         * Set only when an event carries a non-null previous country. Reading it before the first
         * such event throws.
         */
        lateinit var previousCountry: Country

        /**
         * The previous country is recorded whether or not a reload follows. Services are refetched
         * with the progress dialog only when the event reports a real change and the fragment is
         * still available.
         */
        fun handleCountryChangeEvent(data: CountryManager.SelectedCountryHelper.CountryChangeEventData) {
            data.previousCountry?.let { previousCountry = it }
            if (data.countryChanged && !fragment.isUnavailable()) {
                fragment.fetchServices(true, LoadServicesCallback(0))
            }
        }
    }

    /**
     * Built in onViewCreated. getHomePageAdapter throws before that point, so the EventBus
     * handlers that use it depend on registration in onStart, which comes after the view exists.
     */
    private lateinit var homePageAdapter: HomeListAdapter
    /**
     * A second adapter over the same home page items, filtered by the search field's text and
     * shown in place of the main list while a query is typed.
     */
    var searchAdapter: HomeListAdapter? = null
    /**
     * While true, fetchServices returns at once, so overlapping requests are dropped rather than
     * queued. onResume also checks it before starting an initial load.
     */
    var isFetching = false

    /**
     * Rebuilt on every FilterStoresEvent. The CuisineAdapter receives this same list object, so
     * clearing and refilling it changes what that adapter shows.
     */
    val selectedCuisines: ArrayList<Cuisine> = ArrayList()

    var cuisineAdapter: CuisineAdapter? = null

    /**
     * Assigned in onCreateView; every method that touches a view relies on it.
     */
    lateinit var binding: HomeFragmentBinding

    /**
     * Created in onViewCreated before checkAddressSetup runs, because that call can reach
     * fetchServices, which shows this dialog.
     */
    lateinit var progressDialog: MessageDialog

    /** Shown while MainActivity resolves a deep link. */
    val deepLinksProgressBar: MessageDialog get() = progressDialog

    /**
     * Copied from binding inside the runCatching block of onViewCreated; they stay null if that
     * block fails before reaching them.
     */
    var rootLayout: RelativeLayout? = null
    var changeLocationButton: Button? = null
    var seeMoreText: TextView? = null
    var defaultLocationsList: RecyclerView? = null

    val timeout = 1000

    /**
     * Returns true if either fine or coarse location is granted. Any exception, such as
     * requireActivity throwing while the fragment is detached or the host not being a
     * MyAppCompatActivity, yields false.
     */
    fun hasLocationPermission(): Boolean {
        return try {
            val mainActivity = requireActivity() as MyAppCompatActivity
            ContextCompat.checkSelfPermission(
                mainActivity,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    mainActivity,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                ) == PackageManager.PERMISSION_GRANTED
        } catch (e: Exception) {
            false
        }
    }

    fun initLocation() {
        with(servicesModel) {
            // The saved address code is restored only when nothing is in memory and services have
            // not loaded yet. findAddress can still return null, which leads to the no-address
            // branch below.
            if (currentAddress == null && !servicesLoaded()) {
                Preferences.getString("currentAddress")?.let { currentAddressId ->
                    currentAddress = findAddress(currentAddressId)
                }
            }
            val address = currentAddress
            // With an address, the label shows it. If services are not loaded, the fragment either
            // waits for a device fix or fetches at once with the stored address; if they are
            // already loaded, it only signals readiness.
            if (address != null) {
                updateLocationLabel(address.itemLabel.orEmpty())
                if (!servicesLoaded()) {
                    if (!isUnavailable()) {
                        when {
                            hasLocationPermission() -> {
                                requestCurrentLocation(
                                    LocationUpdateHandler(this@HomeFragment)
                                )
                            }
                            else -> {
                                fetchServices(true, DealArgsHandler(1))
                            }
                        }
                    }
                } else {
                    Utilities.onServicesReady()
                }
            } else {
                // With no address, the label shows a placeholder and a location request follows in
                // both branches. Without permission, requestCurrentLocation calls back
                // synchronously with null, so the fallback callback receives null immediately.
                updateLocationLabel(getString(2132018285))
                when {
                    hasLocationPermission() -> {
                        requestCurrentLocation(LocationResultCallback(this@HomeFragment))
                    }
                    else -> {
                        requestCurrentLocation(
                            LocationFallbackCallback(this@HomeFragment, 3)
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the services request and runs it in the background. The askToSelectLocation function
     * is wrapped in a HomeLoadCallback, and that callback becomes the load listener's listener.
     */
    fun fetchServices(
        showProgressDialog: Boolean,
        askToSelectLocation: (Boolean) -> Unit
    ) {
        if (isFetching) {
            return
        }
        isFetching = true
        // postValue delivers false on the main thread later, so inventory observers see it after
        // this method returns.
        servicesModel.inventoryLiveData.postValue(false)
        val activity = getActivity() as MainActivity?
        val servicesEventListener = HomeLoadListener()
        servicesEventListener.activity = activity
        servicesEventListener.servicesModel = ServicesModel.instance(activity)
        servicesEventListener.listener = HomeLoadCallback(askToSelectLocation, this@HomeFragment)
        // The same dialog, or null when no progress should be shown, is handed to
        // MarketRequestTask.
        val dialog = if (showProgressDialog) progressDialog else null
        dialog?.show()
        val model = servicesEventListener.servicesModel
        // Services are marked not ready before the request goes out. setValue is synchronous and
        // must run on the main thread.
        model.servicesInitialized = false
        model.servicesLiveData.setValue(false)
        var lat: Double
        var lon: Double
        if (model.validLocation != null) {
            lat = model.validLocation.latitude
            lon = model.validLocation.longitude
        } else {
            lat = 0.0
            lon = 0.0
        }
        // Without a usable location the request still goes out with fixed coordinates
        if (lat == 0.0 || lon == 0.0) {
            lat = 34.0
            lon = 34.0
        }
        // The resulting body is
        // {"locality":{"coordinates":{"lat":…,"lon":…}},"isLazy":…,"locale":…,"appIdentifier":…,"appName":…}.
        // isLazy is true whenever the model is not in single-store mode.
        val body = JsonObject()
        val locality = JsonObject()
        val coordinates = JsonObject()
        coordinates.addProperty("lat", lat)
        coordinates.addProperty("lon", lon)
        locality.add("coordinates", coordinates)
        body.add("locality", locality)
        body.addProperty("isLazy", !ServicesModel.instance().singleStore)
        body.addProperty("locale", ServicesModel.instance().defaultLocale.language)
        body.addProperty("appIdentifier", ServicesModel.instance().appIdentifier)
        body.addProperty("appName", model.appContext.resources.getString(2132017247))
        // Signed-out users hit the "public" path and signed-in users hit "services".
        val path = if (!Utilities.isLoggedIn()) "public" else "services"
        // The sync time is recorded when the request is sent, not when the response arrives.
        model.lastSyncDate = Calendar.getInstance(model.locale).time
        Worker(null).executeInBackground(MarketRequestTask(servicesEventListener, body, dialog, path))
    }

    /**
     * The rate line is shown only when the flag in the pair is true and inventory is marked
     * loaded. Otherwise it is hidden, except that a true flag with null data leaves the visibility
     * unchanged.
     */
    fun onCurrencyExchangeDataReceivedFromApi(pair: Pair<ExchangeResponse?, Boolean>) {
        val quoteCurrency = pair.first
        if (pair.second && ServicesModel.instance().inventoryLiveData.value == true) {
            quoteCurrency?.data?.let {
                // Both rates are rounded to whole numbers. Example: a quote rate of 3.67 with ISO
                // AED and a base rate of 1.0 with ISO USD gives "4 AED = 1 USD". A missing part
                // prints as null in the template.
                val from = it.baseCurrency?.getExchangeRate()?.roundToInt()
                val to = it.quoteCurrency?.exchangeRate?.roundToInt()
                val quote = it.quoteCurrency?.iso
                val source = it.baseCurrency?.getIso()
                val currencies = "$to $quote = $from $source"
                binding.upperInfoView.findViewById<TextView>(2131428281).text =
                    currencies
                binding.upperInfoView.visibility = View.VISIBLE
            }
        } else {
            binding.upperInfoView.visibility = View.GONE
        }
    }

    /**
     * Installs the handler on the gift button, replacing any earlier click listener on it.
     */
    fun setDailyGiftListener(dailyGiftHandle: () -> Unit) {
        binding.dailyGiftFabutton.setOnClickListener(
            InvokeOnClickListener(dailyGiftHandle)
        )
    }

    fun requestCurrentLocation(callback: (Location?) -> Unit) {
        // Without permission the callback runs synchronously with null, and the provider is not
        // touched.
        if (!hasLocationPermission()) return callback(null)
        var invoked = false

        // The provider may answer more than once; only the first answer is passed on
        val completeOnce: (Location?, Exception?) -> Unit = { location, _ ->
            if (!invoked) {
                invoked = true
                callback(location)
            }
        }

        // The lock covers only starting the provider and registering the request, not the later
        // callbacks. If getLocationProvider returns null, nothing is requested and the callback is
        // not called from here.
        synchronized(this) {
            try {
                val provider = getLocationProvider()
                if (provider != null) {
                    provider.start()
                    provider.requestLocation(LocationUpdateCallbackHolder(this, completeOnce))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                completeOnce.invoke(null, null)
            }
        }
    }

    /**
     * Changes only the button's background tint, to the active or the inactive colour; the click
     * listener is untouched.
     */
    fun setDailyGiftActive(activate: Boolean) {
        val color =
            if (activate) {
                ColorStateList.valueOf(Color.parseColor("#FF473E"))
            } else {
                ColorStateList.valueOf(Color.parseColor("#969696"))
            }
        binding.dailyGiftFabutton.backgroundTintList = color
    }

    /**
     * Four outcomes: signed-out users never see the button. Once chat is initialized, a resource
     * flag decides whether the button is shown and wired. If chat is not initialized but a second
     * flag is set, only the click listener is set and visibility keeps its layout value. Otherwise
     * the button is hidden.
     */
    fun setupChatButton() {
        if (!Utilities.isLoggedIn()) {
            binding.chatButton.setVisibility(RelativeLayout.GONE)
        } else if (servicesModel.freshChatInitialized) {
            if (this.resources.getBoolean(2131034184)) {
                binding.chatButton.setVisibility(RelativeLayout.VISIBLE)
                binding.chatButton.setOnClickListener(
                    FragmentClickHandler(this, 0)
                )
            } else {
                binding.chatButton.setVisibility(RelativeLayout.GONE)
            }
        } else if (this.resources.getBoolean(2131034139)) {
            binding.chatButton.setOnClickListener(ActionClickListener(this, 2))
        } else {
            binding.chatButton.setVisibility(RelativeLayout.GONE)
        }
    }

    /**
     * A null address is ignored. The old address is kept as previousAddress before the new one
     * replaces it.
     */
    fun setCurrentAddress(newAddress: AddressObject?, reloadMarket: Boolean) {
        if (newAddress == null) return

        with(servicesModel) {
            previousAddress = currentAddress
            currentAddress = newAddress
        }

        // On reload, the label and the saved preference are left to AddressReloadCallback.
        // Otherwise they are updated here, and the code is stored under "currentAddress", the key
        // initLocation reads back.
        if (reloadMarket) {
            fetchServices(true, AddressReloadCallback(this, newAddress, 1))
        } else {
            updateLocationLabel(newAddress.itemLabel.orEmpty())
            Preferences.put(this@HomeFragment.context, newAddress.code, "currentAddress")
        }
    }

    /**
     * Does nothing once the fragment is unavailable. The spinner and layout are first hidden, and
     * text is shown only for a signed-in user with a valid address in single-store mode with
     * services loaded.
     */
    fun updateDeliveryTime() {
        if (isUnavailable()) {
            return
        }
        // Acts only when the binding has a spinner view; otherwise the whole method is a no-op.
        binding.deliveryTimeSpinner.takeUnless { it == null }?.let {
            it.visibility = View.GONE
            binding.deliveryTimeLayout.visibility = View.GONE
            if (Utilities.isLoggedIn() && servicesModel.isValidAddress &&
                servicesModel.singleStore &&
                servicesModel.servicesMap.isNotEmpty()
            ) {
                binding.deliveryTimeLabel.setText(2132018203)
                val service = servicesModel.singleStoreService
                // The first resource flag decides whether closed states are shown at all; the
                // second gates the whole delivery block.
                val store = resources.getBoolean(2131034178)
                if (resources.getBoolean(2131034177)) {
                    val activeService = servicesModel.activeService
                    val deliveryText: String? =
                        if (activeService != null && activeService.isClosedOnCurrentTimeZone) {
                            if (store) {
                                binding.deliveryTimeLayout.visibility = View.VISIBLE
                                binding.deliveryTimeLabel.setText(2132017357)
                            } else {
                                binding.deliveryTimeLayout.visibility = View.GONE
                            }
                            null
                        } else if (service != null) {
                            // For a closed store, the text is a fixed closure string when
                            // closeMerchants is set, and the store's opening time otherwise.
                            if (service.isClosed) {
                                if (store) {
                                    binding.deliveryTimeLayout.visibility = View.VISIBLE
                                    val openingText =
                                        if (ServicesModel.instance().closeMerchants) {
                                            getString(2132018178)
                                        } else {
                                            service.getOpeningTime(context)
                                        }
                                    binding.deliveryTimeLabel.setText(2132017357)
                                    openingText
                                } else {
                                    binding.deliveryTimeLayout.visibility = View.GONE
                                    null
                                }
                            } else if (service.showEta || servicesModel.calculatePromiseTime) {
                                binding.deliveryTimeLayout.visibility = View.VISIBLE
                                val promiseTime = servicesModel.promiseTime
                                if (promiseTime > 0) {
                                    getString(2132018801, promiseTime)
                                } else {
                                    service.getEtaText(getActivity())
                                }
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    // Any branch that produced no text ends with the layout hidden.
                    if (deliveryText != null) {
                        binding.deliveryTimeText.text = deliveryText
                    } else {
                        binding.deliveryTimeLayout.visibility = View.GONE
                    }
                } else {
                    binding.deliveryTimeLayout.visibility = View.GONE
                }
            }
        }
    }

    fun updateLocationLabel(label: String) {
        // When the resource flag is on, known address types replace the raw label. HOME and WORK
        // use fixed strings, and OTHER keeps only the text before the first comma, so "Flat 3,
        // Main Street" becomes "Flat 3" while a label with no comma stays whole.
        if (this.resources.getBoolean(2131034113)) {
            servicesModel.currentAddress.takeUnless { it == null }?.addressType.takeUnless { it == null }
                ?.let {
                    when (it) {
                        Address.AddressType.HOME -> {
                            servicesModel.changeLocationText = this.resources.getString(2132018621)
                            binding.changeLocationText.text =
                                this.resources.getString(2132018621)
                        }

                        Address.AddressType.WORK -> {
                            servicesModel.changeLocationText =
                                this.resources.getString(2132019328)
                            binding.changeLocationText.text =
                                this.resources.getString(2132019328)
                        }

                        Address.AddressType.OTHER -> {
                            servicesModel.changeLocationText =
                                label.split(",")[0]
                            binding.changeLocationText.text =
                                label.split(",")[0]
                        }

                        else -> {
                            servicesModel.changeLocationText = label
                            binding.changeLocationText.text = label
                        }
                    }
                    // Returning here skips the raw-label fallback, which runs only when there is
                    // no current address or no address type.
                    return
                }
            servicesModel.changeLocationText = label
            binding.changeLocationText.text = label
        } else {
            // With the flag off, a change to a different label empties the cached categories,
            // brands and trending products. A first label, with empty previous text, clears
            // nothing.
            if (CommonUtils.isNotEmpty(servicesModel.changeLocationText))
                if (label != servicesModel.changeLocationText.toString()) {
                    servicesModel.categories.clear()
                    servicesModel.brand.clear()
                    servicesModel.trendingProducts.clear()
                }
            servicesModel.changeLocationText = label
            binding.changeLocationText.text = label
        }
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. The
     * layout is hidden when the feature flag is off or the user is signed out.
     */
    fun observeActiveOrder() {
        if (resources.getBoolean(2131034158) && Utilities.isLoggedIn()) {
            viewModel.activeOrders.observe(
                viewLifecycleOwner,
                LiveDataObserverAdapter(ActiveOrdersCallback(this) as (Any?) -> Unit)
            )
            binding.activeOrderLayout.setOnClickListener(
                ActiveOrderClickListener(this, 1)
            )
        } else {
            binding.activeOrderLayout.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun feedbackSubmitted(submitFeedback: EventManager.SubmitFeedback) {
        EventManager.getInstance().updateNavBar(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun filterStoresEvent(event: EventManager.FilterStoresEvent) {
        val selected = servicesModel.cuisines.filter { it.isSelected }.size
        selectedCuisines.clear()

        // applyFilter must be non-null, because the !! throws otherwise. Filtering applies only
        // when at least one cuisine is selected; else the full home page is restored below.
        if (event.applyFilter!! && selected > 0) {
            selectedCuisines.addAll(servicesModel.cuisines.filter { it.isSelected }.toList())
            // The chip row is rebuilt with a new CuisineAdapter each time it is requested or
            // already visible; otherwise it is hidden.
            if (event.showFiltersList || binding.recyclerViewCuisines.visibility == View.VISIBLE) {
                cuisineAdapter =
                    CuisineAdapter((getActivity() as MainActivity?)!!, selectedCuisines, 2)
                binding.recyclerViewCuisines.layoutManager =
                    LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
                binding.recyclerViewCuisines.adapter = cuisineAdapter
                if (selectedCuisines.size > 0) {
                    binding.recyclerViewCuisines.visibility = View.VISIBLE
                } else {
                    binding.recyclerViewCuisines.visibility = View.GONE
                }
            } else {
                binding.recyclerViewCuisines.visibility = View.GONE
            }

            val showFiltersList = event.showFiltersList

            // Collect each store of the home page once if it carries any selected cuisine
            val itemsGrid = ArrayList<HomePageItemBean>()
            for (item in servicesModel.homePage.items) {
                if (item is HomePageCategoryBean && item.type == HomePageCategoryBean.Type.STORES) {
                    for (storeItem in item.items) {
                        if (storeItem.service != null) {
                            val service = storeItem.service
                            // The break after the first matching cuisine adds a store once per
                            // category. The itemId check, which is case-sensitive, stops
                            // duplicates across categories. Example: store X in two STORES
                            // categories, tagged Pizza, with Pizza and Burger selected, is added
                            // from the first category and skipped in the second.
                            for (cuisine in selectedCuisines) {
                                val hasCuisine = service?.tagsContain(cuisine.cuisineName)
                                if (hasCuisine!!) {
                                    var exists = false
                                    for (added in itemsGrid) {
                                        exists = added.itemId.equals(
                                            storeItem.itemId, ignoreCase = false
                                        )
                                        if (exists) break
                                    }
                                    if (!exists)
                                        itemsGrid.add(storeItem)
                                    break
                                }
                            }
                        }
                    }
                }
            }

            // The synthetic grid gets sortOrder -100, a fixed label, the STORES type and a
            // vertical layout, and holds only the matched stores.
            val filterStoreGrid = HomePageCategoryBean()
            filterStoreGrid.sortOrder = -100
            filterStoreGrid.label = resources.getString(2132018290)
            filterStoreGrid.type = HomePageCategoryBean.Type.STORES
            filterStoreGrid.items.addAll(itemsGrid)
            filterStoreGrid.layout = HomePageCategoryBean.Layout.VERTICAL

            getHomePageAdapter().items.clear()

            // When tags exist and the chip list is not shown, tag selection is copied from the
            // cuisines, and TAGS categories are listed above the filtered grid, which always comes
            // last.
            if (servicesModel.tagsMap.isNotEmpty() && !showFiltersList) {
                servicesModel.cuisines.forEach { cuisine ->
                    servicesModel.tagsMap.values.forEach { bean ->
                        if (cuisine.cuisineName == bean.name) {
                            bean.isSelected = cuisine.isSelected
                        }
                    }
                }
                servicesModel.homePage.items.forEach { item ->
                    if (item is HomePageCategoryBean && item.type == HomePageCategoryBean.Type.TAGS)
                        getHomePageAdapter().items.add(item)
                }
            }

            getHomePageAdapter().items.add(filterStoreGrid)
            getHomePageAdapter().notifyDataSetChanged()

        } else {
            // Without an active filter, the list returns to every home page item in its original
            // order.
            cuisineAdapter?.notifyDataSetChanged()
            binding.recyclerViewCuisines.visibility = View.GONE
            getHomePageAdapter().items.clear()
            getHomePageAdapter().items.addAll(servicesModel.homePage.items)
            getHomePageAdapter().notifyDataSetChanged()
        }
    }

    override fun getLabel(): String {
        return "Home"
    }

    /**
     * Clearing currentHomePage on each tracked screen view makes later reads start from no current
     * home page.
     */
    override fun trackScreen() {
        super.trackScreen()
        EventManager.getInstance().updateCart()
        servicesModel.currentHomePage = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadServices(event: EventManager.LoadServices) {
        // Reloads at the event's request; the event decides whether the progress dialog appears.
        fetchServices(event.showLoader, LoadServicesCallback(0))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateAddress(event: EventManager.UpdateAddressEvent) {
        // The back stack is popped to the main screen before a reload so the refreshed home page
        // is what the user sees.
        if (event.reloadMarket) {
            EventManager.getInstance().popToMain()
        }

        setCurrentAddress(event.addressObject, event.reloadMarket)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only non-OK results, such as a cancelled picker, restore the label from the current
        // address and rerun the address check.
        if (resultCode != Activity.RESULT_OK) {
            servicesModel.currentAddress?.let {
                updateLocationLabel(it.itemLabel.orEmpty())
            }
            checkAddressSetup()
        }
    }

    override fun onResume() {
        super.onResume()
        // Returns when the fragment is detached. A host that is not a MainActivity makes this cast
        // throw.
        if (getActivity() as MainActivity? == null) return
        Utilities.pendingList?.clear()
        with(servicesModel) {
            // A pending address is applied with a reload and then cleared, so it takes effect on
            // one resume only.
            setAsCurrentAddress?.let { address ->
                setCurrentAddress(address, true)
                setAsCurrentAddress = null
            }
            // After the current address was deleted, location setup reruns once and the flag is
            // reset.
            if (setDeleteCurrentAddress) {
                initLocation()
                setDeleteCurrentAddress = false
            }
            if (servicesLoaded()) {
                (requireActivity() as? MyAppCompatActivity)?.run { Api.getInstance().fetchDorroTroDailyGiftData(this, DelayedImageLoader(this@HomeFragment)) }
            }
            updateDeliveryTime()
            // The reloadServices preference is cleared before fetching, so the forced reload
            // happens once.
            if (Preferences.getBoolean("reloadServices")) {
                val mainActivity = (getActivity() as MainActivity?)!!
                Preferences.put(
                    mainActivity.context,
                    false,
                    "reloadServices"
                )
                fetchServices(true, ReloadServicesCallback(0))
            } else {
                Utilities.onServicesReady()
            }

            try {
                if (getMyLocations().isEmpty()) {
                    // A null defaultLocations counts as empty, because null != false is true. If
                    // the reload above already started, isFetching is true and no second fetch
                    // starts.
                    if (defaultLocations?.isEmpty() != false && !isFetching) {
                        fetchServices(true, InitialLoadCallback())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                fetchServices(true, RetryLoadCallback(1))
            }
        }
        EventManager.getInstance().makeAnApiRequest(
            51966,
            null
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFavorites(event: EventManager.UpdateFavoritesEvent) {
        // Favourites are rebuilt in the model, and the whole list is redrawn to reflect them.
        servicesModel.buildFavoriteStores()
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated through data binding without attaching to the container; the parent attaches
        // the returned root.
        binding = DataBindingUtil.inflate(inflater, 2131624182, container, false, null)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Subscriptions are active only from onStart to onStop, so events posted while stopped are
        // not delivered here. The onStart and onStop pair keeps register and unregister balanced.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(event: EventManager.UpdateItemEvent) {
        val size: Int = getHomePageAdapter().items.size
        for (i in 0..size) {
            // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
            // only on-screen category rows are updated.
            val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(i)
            if (viewHolder is HomeListAdapter.CategoryViewHolder) {
                (viewHolder).controller.updateItem(event)
            }
        }
    }

    /**
     * The delivery text is refreshed first. Then, when promise times apply, the spinner replaces
     * the delivery layout while the API computes one for the single store at the current address's
     * coordinates.
     */
    fun updatePromiseTime() {
        updateDeliveryTime()
        if (servicesModel.calculatePromiseTime &&
            Utilities.isLoggedIn() &&
            servicesModel.isValidAddress
        ) {
            if (servicesModel.singleStore && servicesModel.currentAddress != null) {
                servicesModel.singleStoreService.takeUnless { it == null }?.let { service ->
                    binding.deliveryTimeSpinner.takeUnless {
                        it == null
                    }?.let { spinner ->
                        spinner.visibility = View.VISIBLE
                        binding.deliveryTimeLayout.visibility = View.GONE
                        val currentAddress = servicesModel.currentAddress
                        // Without coordinates no request is made, and updateDeliveryTime hides the
                        // spinner again.
                        if (currentAddress.lat != null && currentAddress.lon != null) {
                            Api.getInstance().calculatePromiseTime(
                                service.id,
                                servicesModel.currentAddress.lat,
                                servicesModel.currentAddress.lon,
                                PromiseTimeCallback(this)
                            )
                        } else {
                            updateDeliveryTime()
                        }
                    }
                }
            } else {
                updateDeliveryTime()
            }
        }
    }

    fun checkAddressSetup() {
        val defaultLocationLabel = this.resources.getString(2132018177)
        with(servicesModel) {
            // If the label still shows the default placeholder, the current address is re-applied
            // with a market reload.
            if (defaultLocationLabel.equals(changeLocationText, ignoreCase = true)) {
                currentAddress?.let { setCurrentAddress(it, true) }
            }
            // A signed-in user with no saved locations gets the address popup only once, because
            // addressCreationRequested stays set, and the rest of the setup is skipped.
            if (Utilities.isLoggedIn() && getMyLocations().isEmpty() && !addressCreationRequested) {
                addressCreationRequested = true
                val activity = getActivity()
                viewRouter.showAddressPopup(
                    activity,
                    2132019258,
                    null,
                    false,
                    true,
                    false,
                    false
                )
                return
            }
            when {
                // Signed-out users, and users without location permission, always take the plain
                // fetch path.
                Utilities.isLoggedIn() && hasLocationPermission() -> {
                    initLocation()
                }
                else -> {
                    fetchServices(true, DefaultLoadCallback())
                }
            }
        }
    }

    fun openAddressPicker() {
        // Signed-in users pick an address in the popup, with AddressSelectedCallback handling the
        // choice; everyone else is sent to login.
        if (Utilities.isLoggedIn()) {
            ViewRouter.getInstance().showAddressPopup(
                requireContext(),
                2132019031,
                null,
                false,
                true,
                false,
                true,
                AddressSelectedCallback(this, 1)
            )
        } else {
            EventManager.getInstance().login()
        }
    }

    /**
     * Returns null when the fragment is detached or its host is not a MainActivity.
     */
    fun getLocationProvider(): LocationProvider? {
        return try {
            val mainActivity = requireActivity() as MainActivity
            mainActivity.locationProvider
        } catch (e: Exception) {
            null
        }
    }

    fun getHomePageAdapter(): HomeListAdapter {
        return homePageAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is set up once the fragment is unavailable, which leaves the lateinit fields
        // unassigned.
        if (isUnavailable()) return

        loadingDialog = MessageDialog(
            requireContext(),
            false,
        ).apply {
            setMessage(requireContext().getString(2132018714))
        }

        worldCupBannerHandler = WorldCupBannerPresenter(binding, viewLifecycleOwner)

        locationDialogHelper = GiftGameState(
            requireActivity() as AppCompatActivity,
            Worker(viewLifecycleOwner.lifecycle)
        )

        // The banner is set up once and then follows the live score flag
        val bannerHandler = worldCupBannerHandler
        // The banner is wired only when not already visible. Its lifecycle owner must be non-null,
        // and the presenter also observes that lifecycle.
        if (!bannerHandler.isVisible) {
            bannerHandler.url = Utilities.baseUrl + "api/market/app/worldcup/getTodayMatchesData/"
            val bannerOwner = bannerHandler.lifecycleOwner!!
            bannerOwner.lifecycle.addObserver(bannerHandler)
            ServicesModel.instance().isFootballLiveScoreActive.observe(
                bannerOwner,
                WorldCupBannerPresenter.ChangeObserverAdapter(LiveScoreCallback(bannerHandler, 1))
            )
        }

        worker = Worker(
            viewLifecycleOwner.lifecycle
        )

        // Each rates update is routed to onCurrencyExchangeDataReceivedFromApi while the view
        // lifecycle is active.
        CurrencyRates.observeRates(
            viewLifecycleOwner,
            HomeFragmentOnViewCreatedClosure2(
                1,
                this,
                HomeFragment::class.java,
                "onCurrencyExchangeDataReceivedFromApi",
                "onCurrencyExchangeDataReceivedFromApi(Lkotlin/Pair;)V",
                0
            ) as (Pair<ExchangeResponse?, Boolean>) -> Unit
        )

        with(servicesModel) {

            currentHomePage = null

            binding.changeLocationLayout.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View) {
                    openAddressPicker()
                }
            })

            progressDialog = MessageDialog(requireContext(), false).apply {
                setMessage(getString(2132018718))
            }

            setupChatButton()

            // Both adapters start with an empty list and then receive the model's home page items.
            // A view cache of 100 keeps many rows bound while scrolling.
            homePageAdapter = HomeListAdapter(getActivity(), this@HomeFragment, ArrayList(), viewLifecycleOwner)
            with(binding.recyclerView) {
                setHasFixedSize(true)
                setItemViewCacheSize(100)
                adapter = getHomePageAdapter()
            }
            with(MLinearLayoutManger(getActivity(), RecyclerView.VERTICAL, false)) {
                orientation = RecyclerView.VERTICAL
                binding.recyclerView.layoutManager = this
            }
            getHomePageAdapter().setItems(homePage.items)

            searchAdapter = HomeListAdapter(getActivity(), this@HomeFragment, ArrayList(), viewLifecycleOwner)
            with(binding.recyclerViewSearch) {
                setHasFixedSize(true)
                setItemViewCacheSize(100)
                adapter = searchAdapter
            }
            with(MLinearLayoutManger(getActivity(), RecyclerView.VERTICAL, false)) {
                orientation = RecyclerView.VERTICAL
                binding.recyclerViewSearch.layoutManager = this
            }
            searchAdapter?.setItems(homePage.items)

            searchAdapter?.notifyDataSetChanged()

            // Any failure in this block is swallowed. View fields assigned after the failing line
            // stay null, and the two observers below are then never registered.
            runCatching {
                rootLayout = binding.rooto
                changeLocationButton = binding.changeLocationButton
                seeMoreText = binding.seeMoreTv
                defaultLocationsList = binding.defaultLocationsList
                seeMoreText?.apply {
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }
                changeLocationButton?.apply {
                    visibility = if (Utilities.isLoggedIn()) View.VISIBLE else View.GONE
                    setOnClickListener(
                        ViewActionClickListener(this, 1)
                    )
                }
                // shouldShowDefaultLocations and inventoryLiveData drive home state through
                // observers bound to the view lifecycle.
                shouldShowDefaultLocations.observe(
                    viewLifecycleOwner,
                    LiveDataObserverAdapter(HomeStateHandler(this@HomeFragment, 0))
                )

                inventoryLiveData.observe(
                    viewLifecycleOwner,
                    LiveDataObserverAdapter(PmiNameCallback(this@HomeFragment, 1))
                )
            }

            binding.changeLocationLayout.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View) {
                    openAddressPicker()
                }
            })

            currentAddress?.let { updateLocationLabel(it.itemLabel.orEmpty()) }

            EventManager.getInstance().updateNavBar(true)

            // Starts the first load path. It must follow the creation of progressDialog and the
            // adapters, which fetchServices and its callbacks use.
            checkAddressSetup()

            observeActiveOrder()

            // The watcher is attached only if the search field is visible at this moment; a field
            // shown later gets no watcher.
            try {// Search Functionality added here
                if (binding.searchField.visibility == View.VISIBLE) binding.searchField.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(
                            charSequence: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        // Non-empty text filters the search adapter, shows cancel and logs a
                        // search event on every change. Empty text swaps the main list back in.
                        override fun afterTextChanged(editable: Editable?) {
                            if (editable == null) return
                            binding.recyclerViewSearch.visibility = View.VISIBLE
                            binding.recyclerView.visibility = View.GONE
                            try {
                                if (editable.isNotEmpty()) {
                                    searchAdapter?.getFilter()?.filter(editable.toString())
                                    binding.cancelButton.visibility = View.VISIBLE
                                    Segment.productsSearched(
                                        editable.toString()
                                    )
                                } else {
                                    binding.cancelButton.visibility = View.GONE
                                    searchAdapter?.notifyDataSetChanged()
                                    binding.recyclerViewSearch.visibility = View.GONE
                                    binding.recyclerView.visibility = View.VISIBLE
                                }
                            } catch (exception: java.lang.Exception) {
                            }
                        }
                    },
                )
            } catch (exception: java.lang.Exception) {
            }

            try {
                binding.cancelButton.setOnClickListener(
                    HomeSearchClickListener(this@HomeFragment, 2)
                )
            } catch (exception: java.lang.Exception) {
            }

            GiftGameState.DialogEvents.showDialogState.observe(
                viewLifecycleOwner,
                LiveDataObserverAdapter(HomeResultCallback(this@HomeFragment, 0))
            )

            // The wallet row appears only with the flag on, a known amount and a signed-in user,
            // formatted in the tenant currency.
            if (resources.getBoolean(2131034217) && amountInWallet != null && Utilities.isLoggedIn()) {
                binding.walletLayout.visibility = View.VISIBLE
                binding.walletValue.text = Utilities.formatPrice(
                    this@HomeFragment.context,
                    amountInWallet, tenantCurrency, tenantCurrencyHideDecimals
                )
                binding.walletLayout.setOnClickListener(
                    WalletClickListener(this@HomeFragment, 1)
                )
            }

            if (resources.getBoolean(2131034185)) {
                binding.logo.visibility = View.VISIBLE
            }

            // Country changes go through CountryChangeHandler, which can trigger a services
            // reload.
            CountryManager.countryLiveData.observe(
                viewLifecycleOwner,
                CountryManager.LiveDataObserverAdapter(
                    CountryChangeCallback(CountryChangeHandler(this@HomeFragment))
                )
            )

            // Two observers watch the shared loadingFlag, so both run on each change.
            loadingFlag.observe(
                viewLifecycleOwner,
                LiveDataObserverAdapter(LoadingFlagCallback(this@HomeFragment, 1))
            )
            loadingFlag.observe(viewLifecycleOwner, LiveDataObserverAdapter(CredibilityCallback(this@HomeFragment, 1)))

            // The host's own loading flag drives the deep-link progress dialog. A cast or lookup
            // failure is printed and skips this observer only.
            try {
                (requireActivity() as MainActivity).loadingFlag.observe(
                    viewLifecycleOwner, LiveDataObserverAdapter(
                        DeepLinkProgressCallback(this@HomeFragment)
                    )
                )
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            // Uses the worker assigned earlier in this method. The handler is kept in the field
            // and loads into the campaign widget view.
            val widgetHandler = RamzanWidgetHandler(worker)
            ramzanWidgetHandler = widgetHandler
            widgetHandler.load(binding.campaignWidget.root, viewLifecycleOwner)

            // Widget request data posted from anywhere reaches this fragment's callback while its
            // view exists.
            WidgetApiRequestHandler.mutableRequestData.observe(
                viewLifecycleOwner,
                LiveDataObserverAdapter(PaymentSessionCallback(this@HomeFragment, 1))
            )
        }
    }
}
