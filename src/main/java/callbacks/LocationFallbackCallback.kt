package callbacks

import android.location.Location
import app.sysabex.DealArgsHandler
import co.dorrotro.fragments.HomeFragment
import co.dorrotro.fragments.LocationResultCallback

/** Location asked without a saved address: a location found is used, else the services load without one. */
class LocationFallbackCallback(private val fragment: HomeFragment, private val type: Int) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        if (location != null) {
            // A found location takes the normal location-result path.
            LocationResultCallback(fragment).invoke(location)
        } else if (!fragment.isUnavailable()) {
            fragment.fetchServices(true, DealArgsHandler(1))
        }
    }
}
