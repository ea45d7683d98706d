package location

import co.dorrotro.ui.model.ServicesModel
import com.google.android.gms.maps.model.LatLng
import giftgame.GiftGameState

/** Finds the device's location again for [state]'s screen and keeps it as the model's exact location; [force]: replace a known one. */
class LocationChangerTask(private val force: Boolean, private val state: GiftGameState) : Runnable {
    override fun run() {
        val model = ServicesModel.instance()
        // Without force, a known exact location is kept and nothing is requested.
        if (!force && model.exactCurrentLocation != null) return
        // The provider is started on the main thread, where its answer also arrives.
        state.worker.executeInMainThread {
            // A failed or empty answer leaves the model's location as it was.
            LocationProvider(state.context).apply { start() }.requestLocation { location, _ ->
                if (location != null) model.exactCurrentLocation = LatLng(location.latitude, location.longitude)
            }
        }
    }
}
