/*
 * Wraps a location callback so that it runs at most once. The shared locationFound flag is set
 * before the callback runs.
 */
package co.dorrotro.fragments

import android.location.Location
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class OnceLocationListener(private val locationFound: AtomicReference<Boolean?>, private val callback: Function1<Location?, Unit>) : Function2<Location?, AtomicBoolean?, Unit> {
    override fun invoke(location: Location?, exceptionRef: AtomicBoolean?) {
        // Only the first location (or the first failure) is passed on to the callback
        if (locationFound.get() != true) {
            when {
                location != null -> {
                    locationFound.set(true)
                    callback(location)
                }
                // A null location without a set exception flag changes nothing, so a later call
                // can still deliver.
                exceptionRef != null && exceptionRef.get() -> {
                    locationFound.set(true)
                    // A failure reaches the callback as a null location.
                    callback(null)
                }
            }
        }
    }
}
