package permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * The check is inverted: true means the caller still has to ask for the permission.
 */
object PermissionChecker {

    /** True when [permission] has not been granted to the app. */
    @JvmStatic
    fun isPermissionDenied(permission: String, context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
}
