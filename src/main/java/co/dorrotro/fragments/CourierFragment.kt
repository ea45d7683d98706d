/*
 * Shows a courier pick-up and drop-off screen: a styled map the user cannot interact with, plus
 * the pickup and delivery addresses held in the shared ServicesModel cart. When the view is
 * created, the service slug is read from the arguments or the saved state, resolved to a
 * ServiceObject and loaded through Api, with progress shown meanwhile. When the map is ready, its
 * gestures and on-screen controls are turned off, a raw style is applied and the cart's addresses
 * are read. onResume removes the fragment if the cart is unused, or re-reads the addresses if
 * either one changed, and going back clears both addresses and the cart.
 */
package co.dorrotro.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.sysabex.FragmentCallback
import app.ui.base.NavBarFragment
import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.analytics.LazyProvider as LazyFactory
import co.dorrotro.api.Api
import co.dorrotro.base.fragment.FragmentTypes
import co.dorrotro.components.OrderVoiceAndImageDialog
import co.dorrotro.pojos.AddressObject
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.utils.Utilities
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.RuntimeRemoteException

class CourierFragment : NavBarFragment(FragmentTypes.PICK_DROP, false), com.google.android.gms.maps.OnMapReadyCallback {

    val lazyDelegate = lazy(LazyFactory(this, 1))

    lateinit var activeService: ServiceObject;
    var activeItem: MenuItemObject? = null;
    /**
     * Computed on each access rather than stored, so every use gets whatever
     * ServicesModel.instance() returns at that moment.
     */
    val cartManager: co.dorrotro.ui.model.ServicesModel get() = co.dorrotro.ui.model.ServicesModel.instance()

    /**
     * The addresses last copied from the cart by refreshAddresses; onResume compares them with the
     * cart's current values to decide whether to refresh.
     */
    private var deliveryAddress: AddressObject? = null;
    private var pickupAddress: AddressObject? = null;

    /** A screen that took a photo with the camera (request 789): the photo file, set by MainActivity.onActivityResult. */
    open class CameraFragment : androidx.fragment.app.Fragment() {
        var imageFile: java.io.File? = null
    }

    /**
     * Dialog that inflates the pick-drop layout and sets its window to resize when the soft
     * keyboard opens.
     */
    class PickDropDetailDialog : OrderVoiceAndImageDialog() {

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val root: View = inflater.inflate(R.layout.pick_drp_fragment, container, false)
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            return root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // the detail views are reached through a binding that is never assigned
            throw UninitializedPropertyAccessException("lateinit property bindingPickDropDetail has not been initialized")
        }
    }

    /**
     * Null until onMapReady runs, and onResume returns early while it is null, so the cart checks
     * wait until the map exists.
     */
    private var mapController: com.google.android.gms.maps.GoogleMap? = null

    /**
     * Copies the cart's delivery and pickup addresses into the cached fields that onResume
     * compares against.
     */
    fun refreshAddresses() {
        deliveryAddress = cartManager.deliveryEddress;
        pickupAddress = cartManager.pickupEddress;
        // the address views are reached through a binding that is never assigned
        throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
    }

    /**
     * The map is stored before anything else, so onResume can see it even when the uiSettings
     * check returns early. The address refresh at the end runs only after the style has been
     * applied.
     */
    override fun onMapReady(googleMap: com.google.android.gms.maps.GoogleMap) {
        mapController = googleMap
        if (googleMap.uiSettings == null) {
            return
        }
        googleMap.uiSettings.setRotateGesturesEnabled(false)
        // A remote failure from the map service is rethrown as the unchecked
        // RuntimeRemoteException.
        try {
            googleMap.uiSettings.setZoomControlsEnabled(false)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        googleMap.uiSettings.setMapToolbarEnabled(false)
        googleMap.uiSettings.setIndoorLevelPickerEnabled(false)
        googleMap.uiSettings.setMyLocationButtonEnabled(false)
        try {
            googleMap.uiSettings.setZoomGesturesEnabled(false)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        googleMap.uiSettings.setAllGesturesEnabled(false)
        try {
            googleMap.uiSettings.setTiltGesturesEnabled(false)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        googleMap.uiSettings.setCompassEnabled(false)
        // The cast and the !! require the fragment to be attached to a MainActivity when the map
        // becomes ready; otherwise this line throws.
        val styleOption = MapStyleOptions.loadRawResourceStyle((activity as MainActivity?)!!, co.dorrotro.R.raw.map_style)
        try {
            googleMap.setMapStyle(styleOption)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        refreshAddresses()
    }

    /**
     * Set in onViewCreated and written out in onSaveInstanceState, so it must be set before the
     * state is saved.
     */
    private lateinit var slug: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.courier_order_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments take priority over saved state. If neither holds the key, setup stops and slug
        // stays unset.
        val slug = arguments?.getString("activeService") ?: savedInstanceState?.getString("activeService") ?: return
        this.slug = slug

        val vm = cartManager;
        activeService = vm.findProviderByName(slug);
        // Progress is shown before the request, and the loaded result is delivered through
        // FragmentCallback for this fragment.
        Utilities.showProgress();
        Api.getInstance().loadService(activeService, FragmentCallback(this, 3)::invoke);
        // Each new view resets the shared round-trip flag to false.
        vm.isRoundTrip = false;
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("activeService", slug)
    }

    override fun onResume() {
        super.onResume()
        if (mapController == null) {
            return
        }
        val c = cartManager
        // If the cart was never used, the cart is cleared and the fragment removes itself;
        // commitAllowingStateLoss lets the removal commit even after the state has been saved.
        if (!c.isCartUsed) {
            c.clearCart(false)
            // transaction on the activity's fragment manager for this fragment
            val transaction = activity!!.supportFragmentManager.beginTransaction()
            transaction.remove(this)
            transaction.commitAllowingStateLoss()
        } else if (deliveryAddress != c.deliveryEddress || pickupAddress != c.pickupEddress) {
            // the cart's addresses differ from the ones shown
            refreshAddresses()
        }
    }

    /**
     * As a side effect, clears both cart addresses and the cart, and always allows back
     * navigation.
     */
    override fun isBackEnabled(): Boolean {
        val c = cartManager
        c.pickupEddress = null
        c.deliveryEddress = null
        c.clearCart(false)
        return true
    }

    override fun onActivityResult(reqCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(reqCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK && reqCode == 1239 && cartManager.hasDetails()) {
            throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
        }
    }

    override fun getLabel(): String =
        "Courier";
}
