/*
 * Handles Play Core install state updates through the activity's appUpdateManager: status 11 calls
 * completeUpdate, status 4 unregisters this listener, and every other status is only logged at
 * debug level.
 */
package co.dorrotro

import com.google.android.play.core.install.InstallStateUpdatedListener

class InstallStateListener(val activity: MainActivity) : InstallStateUpdatedListener {

    override fun onStateUpdate(installState: com.google.android.play.core.install.InstallState) {
        when (installState.installStatus()) {
            // the flexible update is downloaded: it is installed
            11 -> activity.appUpdateManager.completeUpdate()
            4 -> activity.appUpdateManager.unregisterListener(this)
            else -> timber.log.Timber.d("InstallStateUpdatedListener: state: %s", installState.installStatus())
        }
    }
}
