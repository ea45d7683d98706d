package co.dorrotro

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/** Lazy value of [MainActivity]; [type] 0: the Play in-app update manager of the activity. */
class AppUpdateInit(private val target: Any, private val type: Int) : () -> AppUpdateManager {
    override fun invoke(): AppUpdateManager {
        // Every type builds the update manager; target must be a MainActivity or the cast throws.
        return when (type) {
            else -> AppUpdateManagerFactory.create(target as MainActivity)
        }
    }
}
