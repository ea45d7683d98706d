/*
 * Runs one of several deferred UI actions chosen by kind: hiding a message dialog, updating the
 * checkout UI with false, or preparing the courier screen. The courier case proceeds only while
 * the fragment's activity is present and the fragment is not being removed. It then hides
 * progress, requests the map asynchronously with the fragment as callback, and fills a cleared
 * cart with the single-trip item. Any other kind does nothing.
 */
package app.callbacks

import app.home.MessageDialog
import co.dorrotro.MainActivity
import co.dorrotro.fragments.CheckoutFragment
import co.dorrotro.fragments.CourierFragment
import co.dorrotro.pojos.CollectionData
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.utils.Utilities
import com.google.android.gms.maps.SupportMapFragment

class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as MessageDialog).hide()
            1 -> (target as CheckoutFragment).updateCheckoutUi(false)
            2 -> {
                val courierFragment = target as CourierFragment
                val mainActivity = courierFragment.getActivity() as MainActivity?
                if (mainActivity != null && !courierFragment.isRemoving) {
                    Utilities.hideProgress()
                    val mapFragment = courierFragment.lazyDelegate.value as SupportMapFragment
                    mapFragment.getMapAsync(courierFragment)
                    // First product item of the active service whose sku is the single trip
                    var pickDropItem: MenuItemObject? = null
                    // The labelled break leaves all three loops at the first match. If nothing
                    // matches, activeItem becomes null, and a null productItem throws on !!.
                    search@ for (category in courierFragment.activeService.categories) {
                        for (subcategory in category.subcategories) {
                            for (product in subcategory.items) {
                                val productItem = product.productItem!!
                                if (productItem.sku == "singletrip") {
                                    pickDropItem = productItem
                                    break@search
                                }
                            }
                        }
                    }
                    courierFragment.activeItem = pickDropItem
                    // The cart is cleared first so the single-trip item is its only entry, added
                    // with quantity 1 under the pick_drop service collection.
                    courierFragment.cartManager.clearCart(false)
                    courierFragment.cartManager.addToCart((courierFragment.getActivity() as MainActivity?), courierFragment.activeItem, 1, CollectionData("pick_drop", "Pick &amp; Drop", CollectionData.Type.SERVICE), null)
                    throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
                }
            }
            // The Firebase Messaging auto-init sync and gRPC internal cases are left out: they call FirebaseMessaging / gRPC internals (minified members) no served library exposes.
        }
    }
}
