/*
 * Gets a single location fix from the framework LocationManager. start must run first: it picks
 * the source, and until one is picked requestLocation answers with an IllegalStateException.
 * Failures reach the callback as an exception next to a null location.
 */
package location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/** The device's current location, from the framework's [LocationManager]. */
class LocationProvider(context: Context) {
    /**
     * The application context is kept so that the provider does not hold on to a screen's context.
     */
    private val context: Context = context.applicationContext
    private val manager = context.getSystemService(LocationManager::class.java)
    private var provider: String? = null

    /** Picks the best enabled source: GPS, then network, then passive. */
    fun start() {
        // With no source enabled, provider stays null.
        provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)
            .firstOrNull { manager?.isProviderEnabled(it) == true }
    }

    /** Answers [callback] once, on the main thread, with the current location or why there is none. */
    @SuppressLint("MissingPermission")
    fun requestLocation(callback: (Location?, Exception?) -> Unit) {
        val source = provider
        if (manager == null || source == null) {
            callback(null, IllegalStateException("No location provider is enabled"))
            return
        }
        // Either fine or coarse permission is enough.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            callback(null, SecurityException("Location permission not granted"))
            return
        }
        // A null current fix falls back to the source's last known location, which may also be
        // null. The CancellationSignal is not kept, so this request cannot be cancelled.
        LocationManagerCompat.getCurrentLocation(manager, source, CancellationSignal(), ContextCompat.getMainExecutor(context)) { location ->
            callback(location ?: manager.getLastKnownLocation(source), null)
        }
    }
}
