/*
 * Lets the user set a new address on a map and save it. Each camera stop writes the map centre
 * into the one Address held in pendingAddress. A searched place chosen from the list moves the
 * camera and also sets area and street. onActionButtonClicked reads the centre once more, collects
 * the other details in a sheet and passes the address to SaveAddressCallback.
 */
package co.dorrotro.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.EditorActionListener
import app.callbacks.FocusChangeListener
import app.callbacks.KeyboardDismissTouchListener
import app.callbacks.ReorderTask
import app.callbacks.ResponseHandler
import app.home.ThrottledPositionListener
import app.callbacks.SaveAddressCallback
import app.callbacks.ViewActionListener
import app.search.ui.SearchResultAdapter
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.databinding.ActivityCreateEddressBinding
import co.dorrotro.libs.alertdialog.AddressDetailsSheet
import co.dorrotro.pojos.Address
import co.dorrotro.pojos.AddressObject
import co.dorrotro.pojos.services.Coord
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.ui.lists.items.SearchResultItem
import co.dorrotro.ui.model.IListItem
import co.dorrotro.utils.Utilities
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest

/**
 * Creates an address: the user moves the map (or picks a searched place) to the spot, then saves it.
 * Extras: activeService (slug), editOrder, isPickup, setAsCurrent, returnToMainView, selectAfterSave.
 */
class CreateEddressActivity : MyAppCompatActivity(), OnMapReadyCallback, GoogleMap.OnCameraIdleListener {
    lateinit var binding: ActivityCreateEddressBinding
    /**
     * Set only in onMapReady, which comes after onCreate, so code that can run before that checks
     * map.isInitialized first.
     */
    lateinit var map: GoogleMap
    /**
     * Built in onCreate and added at index 0 of the root, so it is drawn first, beneath the views
     * of the layout.
     */
    private lateinit var mapView: MapView
    lateinit var searchAdapter: SearchResultAdapter
    /**
     * The list given to searchAdapter. It is a val, and hideResults empties it in place before
     * notifying the adapter.
     */
    @JvmField val searchResults = ArrayList<IListItem>()
    /** The last place predictions of the search. */
    @JvmField var googleResults = ArrayList<IListItem>()
    /** The store the address is for; the app returns to the main view when it does not deliver there. */
    @JvmField var service: ServiceObject? = null
    /** The address being created, null once saved. */
    @JvmField var pendingAddress: Address? = null
    /**
     * These flags come from the intent extras in onCreate. Each defaults to false when absent,
     * except selectAfterSave, which defaults to true.
     */
    @JvmField var isPickup = false
    @JvmField var setAsCurrent = false
    @JvmField var returnToMain = false
    @JvmField var selectAfterSave = true
    private var isEditOrder = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateEddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isEditOrder = intent.getBooleanExtra("editOrder", false)
        isPickup = intent.getBooleanExtra("isPickup", false)
        setAsCurrent = intent.getBooleanExtra("setAsCurrent", false)
        returnToMain = intent.getBooleanExtra("returnToMainView", false)
        selectAfterSave = intent.getBooleanExtra("selectAfterSave", true)
        // Without the activeService extra the lookup is skipped and service stays null.
        service = intent.getStringExtra("activeService")?.let { servicesModel.findProviderByName(it) }
        mapView = MapView(this)
        (binding.root as ViewGroup).addView(mapView, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The MapView gets onCreate with the saved state before getMapAsync, and the map arrives
        // later through onMapReady on this activity.
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)
        searchAdapter = SearchResultAdapter(this, searchResults)
        searchAdapter.listener = object : ThrottledPositionListener<SearchResultItem>(searchAdapter) {
            override fun onPositionSelected(item: SearchResultItem) = fetchPlace(item)
        }
        binding.searchResultList.layoutManager = LinearLayoutManager(this)
        binding.searchResultList.adapter = searchAdapter
        binding.searchResultList.setOnTouchListener(KeyboardDismissTouchListener(this))
        binding.searchLocation.setOnEditorActionListener(EditorActionListener(this))
        binding.searchLocation.onFocusChangeListener = FocusChangeListener(this)
        binding.clearSearch.setOnClickListener { binding.searchLocation.setText(""); hideResults() }
        binding.nextButton.setOnClickListener(ViewActionListener(this, 0))
        // Called after searchAdapter is assigned, since hideResults notifies it and reading the
        // lateinit earlier would throw. The screen opens with results hidden and the save button
        // shown.
        hideResults()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map.setOnCameraIdleListener(this)
        // If the chosen address is null or lacks either coordinate, the camera is left where the
        // map starts.
        val start = if (isEditOrder) Utilities.editingAddress else servicesModel.currentAddress
        val lat = start?.lat
        val lon = start?.lon
        if (lat != null && lon != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), Utilities.defaultMapZoom))
        }
    }

    /** The address is where the map's centre (the pin) rests. */
    override fun onCameraIdle() {
        val center = map.cameraPosition.target
        addressInProgress().coordinates = Coord(center.latitude, center.longitude)
    }

    /** Searches the places named like [query]; [ResponseHandler] lists them. */
    fun searchPlaces(query: String) {
        // The loading view stays up until something hides it, as hideResults does. A failed
        // prediction request runs ReorderTask instead of ResponseHandler.
        binding.animationLayout.visibility = View.VISIBLE
        Places.createClient(this).findAutocompletePredictions(FindAutocompletePredictionsRequest.builder().setQuery(query).build())
            .addOnSuccessListener(ResponseHandler(this)).addOnFailureListener { ReorderTask(this, 0).run() }
    }

    /** A listed place was tapped: the address goes where it is. */
    private fun fetchPlace(item: SearchResultItem) {
        // Search rows must carry an AutocompletePrediction as their data for this cast.
        val prediction = item.data as AutocompletePrediction
        // Only LAT_LNG is fetched, so area and street come from the row's description and label. A
        // failed fetch has no listener, so the address and map stay as they were.
        Places.createClient(this).fetchPlace(FetchPlaceRequest.newInstance(prediction.placeId, listOf(Place.Field.LAT_LNG)))
            .addOnSuccessListener { onLocationPicked(it.place.latLng, item.description, item.label) }
    }

    /** A place was picked, with its area and street: the map goes there and the address takes them. */
    fun onLocationPicked(latLng: LatLng?, area: String?, street: String?) {
        hideResults()
        binding.searchLocation.setText(street)
        val address = addressInProgress()
        address.locality = area
        address.street = street
        // A null position keeps the earlier coordinates and camera, while area and street are
        // still replaced.
        if (latLng != null) {
            address.coordinates = Coord(latLng.latitude, latLng.longitude)
            // Before onMapReady the coordinates are stored but the camera is not moved.
            if (::map.isInitialized) map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, Utilities.defaultMapZoom))
        }
    }

    /** The search field got the focus: the results replace the save button. */
    fun onSearchFocused() {
        binding.resultsLayout.visibility = View.VISIBLE
        binding.clearSearch.visibility = View.VISIBLE
        binding.nextButton.visibility = View.GONE
    }

    /** The address at the pin: its details are asked ([AddressDetailsSheet]), then it is saved. */
    fun onActionButtonClicked() {
        val address = addressInProgress()
        // The centre is read again here so the saved spot matches the map even without a final
        // camera-idle event. Before the map is ready, the earlier coordinates are kept.
        if (::map.isInitialized) {
            val center = map.cameraPosition.target
            address.coordinates = Coord(center.latitude, center.longitude)
        }
        AddressDetailsSheet().apply {
            addressSelector = AddressObject(address).also { it.addressType = address.addressType }
            clickListener = AddressDetailsSheet.OnAddressSavedListener { details ->
                details ?: return@OnAddressSavedListener
                // Each detail overwrites its address field, including with null or empty values
                // from the sheet.
                address.locality = details.locality; address.street = details.street; address.building = details.building
                address.unit = details.unit; address.city = details.city; address.notes = details.notes; address.addressType = details.addressType
                SaveAddressCallback(this@CreateEddressActivity, address).onItemSelected(address)
            }
        }.show(supportFragmentManager, "AddressDetailsSheet")
    }

    /**
     * Created on first use and then reused, so camera stops, picked places and the save all write
     * into one object.
     */
    private fun addressInProgress(): Address = pendingAddress ?: Address().also { pendingAddress = it }

    private fun hideResults() {
        binding.resultsLayout.visibility = View.GONE
        binding.clearSearch.visibility = View.GONE
        binding.animationLayout.visibility = View.GONE
        binding.nextButton.visibility = View.VISIBLE
        searchResults.clear()
        searchAdapter.notifyDataSetChanged()
        binding.searchLocation.clearFocus()
        Utilities.hideKeyboard(this)
    }

    /**
     * The map view follows the activity's lifecycle: it is resumed after super.onResume, and
     * paused and destroyed before the matching super call, so it runs only while the activity is
     * in front.
     */
    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mapView.onDestroy()
        super.onDestroy()
    }

    companion object {
        const val INIT_FLAG = 0
    }
}
