package compat

import android.app.AppOpsManager
import android.content.Context

/** The app-op checks of the permission checker, for every API level. */
object AppOpsCompat {

    /** The app-op that guards [permission], or null when none does. */
    @JvmStatic
    fun permissionToOp(permission: String): String? = AppOpsManager.permissionToOp(permission)

    /**
     * Null when the service is unavailable; noteProxyOpNoThrow then gives MODE_IGNORED instead of
     * throwing.
     */
    @JvmStatic
    fun <T> getSystemService(context: Context, serviceClass: Class<T>): T? = context.getSystemService(serviceClass)

    /** Notes the op on behalf of [proxiedPackageName]; MODE_IGNORED when there is no AppOpsManager. */
    @JvmStatic
    fun noteProxyOpNoThrow(appOpsManager: AppOpsManager?, op: String, proxiedPackageName: String): Int =
        appOpsManager?.noteProxyOpNoThrow(op, proxiedPackageName) ?: AppOpsManager.MODE_IGNORED
}
