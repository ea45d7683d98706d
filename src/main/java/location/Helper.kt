/*
 * Makes sure the device's location services are on. enableLocation returns at once when they are.
 * Otherwise it wraps the system location settings screen in an immutable PendingIntent and
 * launches it through a result launcher registered under a fixed key for the owner's lifecycle.
 * When the user returns, the callback runs enableLocation again if the result is OK or location is
 * now on; any other outcome is only logged. A failure to launch is printed and shown as a short
 * toast.
 */
package location

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.LifecycleOwner

/**
 * Makes sure the device's location is switched on: when it is off, the system location settings
 * are opened through [launcher]; on return the check is made again.
 */
class Helper(private val activity: ComponentActivity, owner: LifecycleOwner) {
    private val manager = activity.getSystemService(LocationManager::class.java)

    val launcher: ActivityResultLauncher<IntentSenderRequest> = activity.activityResultRegistry.register(
        "location.Helper", owner, ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK || isLocationEnabled()) {
            // If the result was OK but location is still off, this call opens the settings again.
            enableLocation(this)
        } else {
            logDenied("denied location settings")
        }
    }

    /**
     * A missing LocationManager counts as location off.
     */
    private fun isLocationEnabled(): Boolean = manager != null && LocationManagerCompat.isLocationEnabled(manager)

    fun logDenied(reason: String) {
        Log.w(TAG, "Location not enabled: $reason")
    }

    fun showError(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val TAG = "location.Helper"

        /** Location on: nothing to do. Off: the user is sent to the location settings. */
        @JvmStatic
        fun enableLocation(helper: Helper) {
            if (helper.isLocationEnabled()) return
            try {
                val settings = PendingIntent.getActivity(
                    helper.activity, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE
                )
                helper.launcher.launch(IntentSenderRequest.Builder(settings).build())
            } catch (e: Exception) {
                e.printStackTrace()
                helper.showError("Failed to launch gps settings screen")
            }
        }
    }
}
