/*
 * Gives Java and Kotlin callers static access to preference reads and writes, each passing its
 * arguments straight to PreferenceStore. In the put and save calls, value comes before key.
 */
package helpers

import android.content.Context
import app.home.PreferenceStore

/** The app's key-value preferences ("eddress_preferences"), kept by [PreferenceStore]. */
object SharedPrefs {
    @JvmStatic
    val instance: SharedPrefs get() = this

    @JvmStatic
    fun getString(key: String?): String? = PreferenceStore.getStringPreferenceOrNull(key)

    @JvmStatic
    fun getBoolean(key: String?): Boolean = PreferenceStore.getBooleanPreference(key)

    @JvmStatic
    fun put(value: Any?, key: String?) = PreferenceStore.putAppPreference(value, key)

    @JvmStatic
    fun put(context: Context?, value: Any?, key: String?) = PreferenceStore.putPreference(context, value, key)

    /**
     * Makes the same call as the three-argument put.
     */
    @JvmStatic
    fun save(context: Context?, value: Any?, key: String?) = PreferenceStore.putPreference(context, value, key)
}
