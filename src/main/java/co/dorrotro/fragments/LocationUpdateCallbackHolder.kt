package co.dorrotro.fragments

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/** Answer of the location provider for [HomeFragment.requestCurrentLocation]: a found location is kept as the exact one, then passed on. */
class LocationUpdateCallbackHolder(
    private val fragment: HomeFragment,
    private val callback: (Location?, Exception?) -> Unit,
) : (Location?, Exception?) -> Unit {
    override fun invoke(location: Location?, error: Exception?) {
        if (location != null) {
            // Only a found location replaces the exact one; on null the previous one stays.
            fragment.servicesModel.exactCurrentLocation = LatLng(location.latitude, location.longitude)
        }
        // The caller gets the result either way, error included.
        callback(location, error)
    }
}
