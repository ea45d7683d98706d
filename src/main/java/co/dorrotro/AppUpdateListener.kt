package co.dorrotro

import app.home.PreferenceStore
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Answer of the Play update check of [MainActivity]: a newer build that the user did not turn down before
 * is offered as a flexible update (request 1991; a refusal is stored as "ignoreUpdateBuild").
 */
class AppUpdateListener(private val activity: MainActivity) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        // Only an available update that may run as flexible goes on; an update that allows only
        // immediate install is skipped.
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE ||
            !info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        ) return
        // -1 is the value when no refusal is stored.
        val ignored = PreferenceStore.instance.getPreferences(activity).getInt("ignoreUpdateBuild", -1)
        // Only the one refused build is skipped; a newer build is offered again.
        if (ignored == info.availableVersionCode()) return
        activity.update_build_number = info.availableVersionCode()
        try {
            // The install listener is registered before the flow starts, so it is in place for the
            // first install state.
            activity.appUpdateManager.registerListener(DispatchingMainAction(activity, 0).invoke() as InstallStateListener)
            activity.appUpdateManager
                .startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 1991)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
