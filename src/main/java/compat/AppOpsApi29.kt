/*
 * Wraps the API 29 app-op calls as static methods for Java callers: getAppOpsManager may return
 * null, and checkOpNoThrow accepts that null, so its result can be passed straight in.
 */
package compat

import android.app.AppOpsManager
import android.content.Context
import androidx.annotation.RequiresApi

/** The app-op checks that need API 29. */
@RequiresApi(29)
object AppOpsApi29 {

    @JvmStatic
    fun getAppOpsManager(context: Context): AppOpsManager? = context.getSystemService(AppOpsManager::class.java)

    /** MODE_IGNORED when there is no AppOpsManager. */
    @JvmStatic
    fun checkOpNoThrow(appOpsManager: AppOpsManager?, op: String, uid: Int, packageName: String): Int =
        appOpsManager?.unsafeCheckOpNoThrow(op, uid, packageName) ?: AppOpsManager.MODE_IGNORED

    @JvmStatic
    fun getOpPackageName(context: Context): String = context.opPackageName
}
