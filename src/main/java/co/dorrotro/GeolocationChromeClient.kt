/*
 * Grants geolocation to every origin that asks, without retaining the grant, so each request is
 * answered again.
 */
package co.dorrotro

import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient

internal class GeolocationChromeClient
    : WebChromeClient() {
    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissions.Callback
    ) {
        callback.invoke(origin, true, false)
    }
}
