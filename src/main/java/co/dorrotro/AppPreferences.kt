/*
 * Stores typed app settings as delegated properties, all backed by one private SharedPreferences
 * file. PreferenceProperty picks the typed getter from the runtime type of its default value, and
 * the setter from the runtime type of the assigned value. InventoryProperty saves a string-to-int
 * map as Gson JSON under the key "inventory". All writes go through one shared editor and are
 * committed asynchronously with apply.
 */
package co.dorrotro

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AppPreferences(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences("co_dorrotro_prefs_", Context.MODE_PRIVATE)
    private val editor: SharedPreferences.Editor = prefs.edit()
    private val gson = Gson()

    inner class InventoryProperty : ReadWriteProperty<AppPreferences, Map<String, Int>?> {
        override fun getValue(thisRef: AppPreferences, property: KProperty<*>): Map<String, Int>? {
            // A missing or empty stored string reads back as null instead of being parsed.
            return prefs.getString("inventory", null)?.takeIf { it.isNotEmpty() }?.let {
                val typeToken = object : TypeToken<Map<String, Int>>() {}.type
                gson.fromJson<Map<String, Int>>(it, typeToken)
            }
        }

        override fun setValue(thisRef: AppPreferences, property: KProperty<*>, value: Map<String, Int>?) {
            // Gson writes a null map as the JSON literal null, which reads back as null.
            val json = gson.toJson(value)
            editor.putString("inventory", json).apply()
        }
    }

    inner class PreferenceProperty<T>(private val key: String, private val defaultValue: T) : ReadWriteProperty<AppPreferences, T> {
        override fun getValue(thisRef: AppPreferences, property: KProperty<*>): T {
            @Suppress("UNCHECKED_CAST")
            return when (defaultValue) {
                is Boolean -> prefs.getBoolean(key, defaultValue as Boolean) as T
                is Int -> prefs.getInt(key, defaultValue as Int) as T
                is Float -> prefs.getFloat(key, defaultValue as Float) as T
                is Long -> prefs.getLong(key, defaultValue as Long) as T
                is String, null -> prefs.getString(key, defaultValue as String?) as T
                else -> throw IllegalArgumentException("Unsupported type")
            }
        }

        override fun setValue(thisRef: AppPreferences, property: KProperty<*>, value: T) {
            with(editor) {
                // The branch follows the value itself, so assigning null matches no branch and
                // throws, even for a nullable String property.
                when (value) {
                    is Boolean -> putBoolean(key, value)
                    is Int -> putInt(key, value)
                    is Float -> putFloat(key, value)
                    is Long -> putLong(key, value)
                    is String -> putString(key, value)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    /**
     * The value reads as 0 until it is first written.
     */
    var campaignRewardCount: Int by PreferenceProperty("c.r.c", 0)
    var campaignInfoImageShown: Boolean by PreferenceProperty("c.i.s", false)
    var inventory: Map<String, Int>? by InventoryProperty()

    /**
     * The assignment goes through the InventoryProperty delegate, so the map is saved as JSON at
     * once.
     */
    fun cacheInventory(inventory: Map<String, Int>) {
        this.inventory = inventory
    }
}
