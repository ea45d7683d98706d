/*
 * Wraps two private SharedPreferences files, a main one and a separate version file, and reaches
 * them through the application context held by ServicesModel. Getters fall back to an empty
 * string, false or null when a key is missing. The put methods check the runtime type of the value
 * and call the matching typed setter. The typed puts use apply, which updates memory at once and
 * writes to disk in the background, while removal and the reset flag use commit, which writes
 * synchronously. Getting the preference objects and editors is serialised on this object's
 * monitor, but the reads and writes run after the lock is released.
 */
package app.home

import android.content.Context
import android.content.SharedPreferences
import co.dorrotro.ui.model.ServicesModel

object PreferenceStore {
    /**
     * The getter is renamed to instance() on the JVM so that it does not clash with getInstance()
     * below; both return the object itself.
     */
    @get:JvmName("instance") val instance: PreferenceStore get() = this
    fun getInstance(): PreferenceStore = this
    fun removePreference(context: Context, key: String?) {
        PreferenceStore.editPreferences(context).remove(key).commit()
    }

    /**
     * Uses commit, so the flag has been written when this returns.
     */
    fun setResetFlag() {
        val context: Context = ServicesModel.instance().appContext
        synchronized(this) {
            val preferences: SharedPreferences.Editor = PreferenceStore.editPreferences(context)
            preferences.putBoolean("isReset", true).commit()
        }
    }

    @Synchronized
    fun editPreferences(context: Context): SharedPreferences.Editor {
        return getPreferences(context).edit()
    }

    @Synchronized
    fun editVersionPreferences(context: Context): SharedPreferences.Editor {
        // Mode 0 is Context.MODE_PRIVATE; this file is kept apart from the main preferences file.
        return context.getSharedPreferences("eddress_preferences_version", 0).edit()
    }

    @Synchronized
    fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("eddress_preferences", 0)
    }

    fun getStringPreference(key: String?): String? {
        val context: Context = ServicesModel.instance().appContext
        // A missing key gives an empty string, not null; getStringPreferenceOrNull tells an absent
        // key apart from an empty value.
        return getPreferences(context).getString(key, "")
    }

    fun getBooleanPreference(key: String?): Boolean {
        val context: Context = ServicesModel.instance().appContext
        return getPreferences(context).getBoolean(key, false)
    }

    /**
     * Same as getBooleanPreference, but the caller picks the default returned for a missing key.
     */
    fun getBooleanPreferenceOr(key: String?, value: Boolean): Boolean {
        val context: Context = ServicesModel.instance().appContext
        return getPreferences(context).getBoolean(key, value)
    }

    /**
     * Reads from the version file, not the main file.
     */
    fun getVersionBoolean(key: String?): Boolean {
        val context: Context = ServicesModel.instance().appContext
        val preferences: SharedPreferences = synchronized(this) {
            context.getSharedPreferences("eddress_preferences_version", 0)
        }
        return preferences.getBoolean(key, false)
    }

    fun getStringPreferenceOrNull(key: String?): String? {
        val context: Context = ServicesModel.instance().appContext
        return getPreferences(context).getString(key, null)
    }

    /**
     * The language comes from the version file and defaults to an empty string.
     */
    val language: String?
        get() {
            val context: Context = ServicesModel.instance().appContext
            val preferences: SharedPreferences = synchronized(this) {
                context.getSharedPreferences("eddress_preferences_version", 0)
            }
            return preferences.getString("my_language", "")
        }

    @Synchronized
    fun putPreference(context: Context?, value: Any?, key: String?) {
        if (context == null) {
            return
        }
        if (value is String? || value == null) {
            PreferenceStore.editPreferences(context).putString(key, value as String?).apply()
        } else if (value is Boolean) {
            PreferenceStore.editPreferences(context).putBoolean(key, value).apply()
        } else if (value is Float) {
            PreferenceStore.editPreferences(context).putFloat(key, value).apply()
        } else if (value is Long) {
            PreferenceStore.editPreferences(context).putLong(key, value).apply()
        } else if (value is Int) {
            PreferenceStore.editPreferences(context).putInt(key, value).apply()
        }
    }

    fun putAppPreference(value: Any?, key: String?) {
        PreferenceStore.putPreference(ServicesModel.instance().appContext, value, key)
    }

    /**
     * Unlike putPreference, a null value is not handled: like any type not listed, it writes
     * nothing.
     */
    fun putVersionPreference(value: Any?, key: String?) {
        val context: Context? = ServicesModel.instance().appContext
        synchronized(this) {
            if (context != null) {
                if (value is String) {
                    PreferenceStore.editVersionPreferences(context).putString(key, value)
                        .apply()
                } else if (value is Boolean) {
                    PreferenceStore.editVersionPreferences(context).putBoolean(key, value)
                        .apply()
                } else if (value is Float) {
                    PreferenceStore.editVersionPreferences(context).putFloat(key, value)
                        .apply()
                } else if (value is Long) {
                    PreferenceStore.editVersionPreferences(context).putLong(key, value)
                        .apply()
                } else if (value is Int) {
                    PreferenceStore.editVersionPreferences(context).putInt(key, value).apply()
                }
            }
        }
    }
}
