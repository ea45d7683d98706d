/*
 * Handles a device-location result for HomeFragment, hiding the loader first. A usable fix becomes
 * the current location and triggers fetchServices. A fix with a zero coordinate sends the user to
 * the address picker, and a null result still fetches services.
 */
package co.dorrotro.fragments

import android.location.Location
import co.dorrotro.utils.Utilities
import com.google.android.gms.maps.model.LatLng

class LocationResultCallback(val fragment: HomeFragment) :
    Function1<Location?, Unit> {
    public override fun invoke(location: Location?) {
        Utilities.hideLoader()
        if (location != null) {
            val currentLocation = LatLng(location.latitude, location.longitude)
            // Nothing is updated while the fragment reports itself unavailable.
            if (!fragment.isUnavailable()) {
                val currentLat = currentLocation.latitude
                val currentLong = currentLocation.longitude
                // A coordinate of exactly 0.0 counts as no fix: latitude 24.8 with longitude 0.0
                // opens the picker.
                if ((currentLat == 0.0) || (currentLong == 0.0)) {
                    Utilities.hideLoader()
                    fragment.updateLocationLabel(fragment.getString(2132019282))
                    fragment.openAddressPicker()
                } else if (!fragment.isUnavailable()) {
                    fragment.servicesModel.currentLocation = currentLocation
                    val currentLocationName = fragment.resources.getString(2132018177)
                    fragment.updateLocationLabel(currentLocationName)
                    fragment.fetchServices(true, BooleanIgnoreCallback() as (Boolean) -> Unit)
                }
            }
            val latitude = location.getLatitude()
            val longitude = location.getLongitude()
        } else {
            fragment.fetchServices(true, HomeBooleanNoOpAction() as (Boolean) -> Unit)
        }
    }
}
