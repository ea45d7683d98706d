package co.dorrotro.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.EditorActionListener
import app.callbacks.FocusChangeListener
import app.callbacks.KeyboardDismissTouchListener
import app.callbacks.SaveAddressCallback
import app.callbacks.ViewActionListener
import app.search.ui.SearchResultAdapter
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.databinding.ActivityCreateEddressBinding
import co.dorrotro.pojos.Address
import co.dorrotro.pojos.services.Coord
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.ui.model.IListItem
import co.dorrotro.utils.Utilities
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng

/**
 * Creates an address: the user moves the map (or picks a searched place) to the spot, then saves it.
 * Extras: activeService (slug), editOrder, isPickup, setAsCurrent, returnToMainView, selectAfterSave.
 */
class CreateEddressActivity : MyAppCompatActivity(), OnMapReadyCallback, GoogleMap.OnCameraIdleListener {
    lateinit var binding: ActivityCreateEddressBinding
    lateinit var map: GoogleMap
    private lateinit var mapView: MapView
    lateinit var searchAdapter: SearchResultAdapter
    @JvmField val searchResults = ArrayList<IListItem>()
    /** The last place predictions of the search. */
    @JvmField var googleResults = ArrayList<IListItem>()
    /** The store the address is for; the app returns to the main view when it does not deliver there. */
    @JvmField var service: ServiceObject? = null
    /** The address being created, null once saved. */
    @JvmField var pendingAddress: Address? = null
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
        service = intent.getStringExtra("activeService")?.let { servicesModel.findProviderByName(it) }
        mapView = MapView(this)
        (binding.root as ViewGroup).addView(mapView, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)
        searchAdapter = SearchResultAdapter(this, searchResults)
        binding.searchResultList.layoutManager = LinearLayoutManager(this)
        binding.searchResultList.adapter = searchAdapter
        binding.searchResultList.setOnTouchListener(KeyboardDismissTouchListener(this))
        binding.searchLocation.setOnEditorActionListener(EditorActionListener(this))
        binding.searchLocation.onFocusChangeListener = FocusChangeListener(this)
        binding.clearSearch.setOnClickListener { binding.searchLocation.setText(""); hideResults() }
        binding.nextButton.setOnClickListener(ViewActionListener(this, 0))
        hideResults()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map.setOnCameraIdleListener(this)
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

    /** A place was picked: the map goes there and the address takes its name. */
    fun onLocationPicked(latLng: LatLng?, label: String?, details: String?) {
        hideResults()
        binding.searchLocation.setText(label)
        val address = addressInProgress()
        address.street = label
        address.addressDetails = details
        if (latLng != null) {
            address.coordinates = Coord(latLng.latitude, latLng.longitude)
            if (::map.isInitialized) map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, Utilities.defaultMapZoom))
        }
    }

    /** The search field got the focus: the results replace the save button. */
    fun onSearchFocused() {
        binding.resultsLayout.visibility = View.VISIBLE
        binding.clearSearch.visibility = View.VISIBLE
        binding.nextButton.visibility = View.GONE
    }

    /** Saves the address at the pin. */
    fun onActionButtonClicked() {
        val address = addressInProgress()
        if (::map.isInitialized) {
            val center = map.cameraPosition.target
            address.coordinates = Coord(center.latitude, center.longitude)
        }
        SaveAddressCallback(this, address).onItemSelected(address)
    }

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
