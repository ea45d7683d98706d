package co.dorrotro.utils

import app.home.PreferenceStore

/**
 * The app's environment: its name, production or staging, and the base URL of the app's server.
 *
 * The base URL is a setting: the system property `dorrotro.baseUrl` wins, then the preference
 * `baseUrl`, then [DEFAULT_BASE_URL]. Production and staging both talk to that host with the same
 * paths (`api/market/app/`, `v1/app/`, `api/v1/bucket/`); the switch only changes the flag.
 */
object AppEnvironment {
    /**
     * Both production and staging use this host. Set the system property or the preference to
     * point the app elsewhere.
     */
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8765/"
    const val BASE_URL_PROPERTY = "dorrotro.baseUrl"
    const val BASE_URL_KEY = "baseUrl"
    const val STAGING_KEY = "isStaging"
    const val APP_NAME = "Dorrotro"

    @JvmStatic
    fun getAppName(): String = APP_NAME

    @JvmStatic
    fun getBaseUrl(): String {
        // A blank value counts as unset. A preference read that throws also falls through to the
        // next source.
        val url = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() }
            ?: runCatching { PreferenceStore.getStringPreferenceOrNull(BASE_URL_KEY) }.getOrNull()?.takeIf { it.isNotBlank() }
            ?: DEFAULT_BASE_URL
        return if (url.endsWith("/")) url else "$url/"
    }

    @JvmStatic
    fun setBaseUrl(url: String?) {
        PreferenceStore.putAppPreference(url, BASE_URL_KEY)
    }

    /**
     * If the flag can't be read, staging is false and the app counts as in production.
     */
    @JvmStatic
    fun isStaging(): Boolean = runCatching { PreferenceStore.getBooleanPreference(STAGING_KEY) }.getOrDefault(false)

    @JvmStatic
    fun setStaging(staging: Boolean) {
        PreferenceStore.putAppPreference(staging, STAGING_KEY)
    }

    @JvmStatic
    fun isAppInProduction(): Boolean = !isStaging()

    /** [path] (relative, e.g. `api/market/app/inventory`) on the server the setting names. */
    @JvmStatic
    fun url(path: String): String = getBaseUrl() + path.trimStart('/')
}
